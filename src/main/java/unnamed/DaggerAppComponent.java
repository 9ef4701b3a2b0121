/*
 * Assembles the app's object graph with Dagger's Android helpers. AppComponentBuilder collects the
 * application and its context, build makes four new modules and the component, and the constructor
 * stores them and runs initialize, which fills every provider field; no create method or injector
 * may run before that finishes. Four providers are wrapped in DoubleCheck and so hand out one
 * shared settings object, UI scheduler, IO scheduler and repository per component, while the
 * create methods call their module factories again on each call and keep no result. An activity,
 * fragment, receiver or the job service is injected through a DispatchingAndroidInjector whose
 * map, from createInjectorMap, links the instance's class to a SwitchingProvider index. That index
 * picks a factory class whose create returns a small injector, and the injector's injectMembers
 * sets the instance's fields from the shared providers and fresh create results.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import me.aartikov.alligator.AndroidNavigator;
import me.aartikov.alligator.Navigator;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import unnamed.InjectionTargets.*;
import unnamed.InjectionTargets.ListenerFragment;

import velbetra.pillstime._logic.Activities.LaunchActivity;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.BroadcastReceiver.BootCompletionReceiver;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationJobService;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;
import velbetra.pillstime._logic.BroadcastReceiver.PowerConnectionReceiver;
import velbetra.pillstime._logic.BroadcastReceiver.TimeChangeReceiver;
import velbetra.pillstime._logic.DayResult.DayResultActivity;
import velbetra.pillstime._logic.Doctor.DoctorEditor.DoctorEditorActivity;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;
import velbetra.pillstime._logic.Medication.MedicationActivity;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityApplyAvatar;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditorColorPicker;
import velbetra.pillstime._logic.MedicineSearch.MedicineSearchActivity;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime._logic.Reception.ReceptionActivity;
import velbetra.pillstime._logic.ReceptionEditor.DoctorAvatarSelectionActivity;
import velbetra.pillstime._logic.ReceptionEditor.ReceptionEditorActivity;
import velbetra.pillstime._logic.Tabs.MedicineFiles.ActivityApplyMedicineFile;
import velbetra.pillstime.presentation.debug.DebugActivity;
import velbetra.pillstime.presentation.debug.DebugPresenter;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStagePresenter;
import velbetra.pillstime.presentation.settings.general_settings.presenter.SettingsPresenter;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsPresenter;
import velbetra.pillstime.presentation.settings.selection.presenter.SelectionPresenter;
import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoPresenter;

/**
 * Implements AppComponent. The injector and factory classes below are inner classes, not static
 * ones, so each reaches this component's providers and create methods through
 * DaggerAppComponent.this and can only exist attached to a built component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by createAlarmScheduler and createNotificationScheduler; one instance per component, made
   * in AppComponentBuilder.build.
   */
  public final CoreModule coreModule;

  /**
   * Passed only to DomainModuleLoggerFactory, in createLogger.
   */
  public final DomainModule domainModule;

  /**
   * Read by createMainRouter and createTaskRunner, and given to
   * PresentationModuleDependencyFactory in initialize to build presentationDependencyProvider.
   */
  public final PresentationModule presentationModule;

  /**
   * The same object initialize wraps in contextProvider, so factories fed directly from this field
   * and those fed through the provider see one context.
   */
  public final Context appContext;

  public final PillsTimeApp application;

  /**
   * Used by the shared preferences, session store, secure store and clock create methods, and for
   * the JSON object handed to the session store.
   */
  public final DataModule dataModule;

  /**
   * Built with InstanceFactory.create from the constructor's context; it feeds both
   * appSettingsProvider and repositoryProvider.
   */
  public Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the ResourceProvider from the context and
   * later gets return that same object. createAlarmScheduler and the notification settings,
   * selection and general settings presenters all share it.
   */
  public Provider<ResourceProvider> appSettingsProvider;

  /**
   * Cached by DoubleCheck. All nineteen activity injectors set it, and it is also the input to the
   * IO scheduler's factory.
   */
  public Provider<Scheduler> uiSchedulerProvider;

  /**
   * Cached by DoubleCheck and built by IoSchedulerFactory from uiSchedulerProvider, so initialize
   * has to set that provider first. The activity injectors, createJobRunner and
   * createSchedulerBridge all get this one scheduler.
   */
  public Provider<Scheduler> ioSchedulerProvider;

  /**
   * Not cached: each get runs the presentation module's factory again. Only repositoryProvider
   * holds this provider; the create methods call
   * PresentationModuleDependencyFactory.provideDependency directly instead of going through it.
   */
  public Provider<AppEventRepository> presentationDependencyProvider;

  /**
   * Cached by DoubleCheck, so the OnboardingPrefs built from the context and the presentation
   * dependency is shared by createTaskRunner, the onboarding presenter, LaunchActivity,
   * MainActivity and RepositoryFragment.
   */
  public Provider<OnboardingPrefs> repositoryProvider;

  /**
   * This field and the ones down to notificationJobServiceInjectorProvider each hold a
   * SwitchingProvider whose index, set in initialize, picks the factory class that get returns;
   * createInjectorMap keys them by target class. The field order matches indices 0 to 51, so there
   * are 52 of them.
   */
  public Provider<ModelFragmentSubcomponent.Factory> modelFragmentInjectorProvider;

  public Provider<GeneralSettingsFragmentSubcomponent.Factory> generalSettingsFragmentInjectorProvider;

  public Provider<TaskFragmentSubcomponent.Factory> taskFragmentInjectorProvider;

  public Provider<ModalFragmentSubcomponent.Factory> modalFragmentInjectorProvider;

  public Provider<ClientDelegateFragmentSubcomponent.Factory> clientDelegateFragmentInjectorProvider;

  public Provider<AdapterFragmentSubcomponent.Factory> adapterFragmentInjectorProvider;

  public Provider<MedicineDatePickerFragmentSubcomponent.Factory> medicineDatePickerFragmentInjectorProvider;

  public Provider<DatePickerFragmentSubcomponent.Factory> datePickerFragmentInjectorProvider;

  public Provider<ProcessorFragmentSubcomponent.Factory> processorFragmentInjectorProvider;

  public Provider<ResolverFragmentSubcomponent.Factory> resolverFragmentInjectorProvider;

  public Provider<RepositoryFragmentSubcomponent.Factory> repositoryFragmentInjectorProvider;

  public Provider<ManagerFragmentSubcomponent.Factory> managerFragmentInjectorProvider;

  public Provider<HelperFragmentSubcomponent.Factory> helperFragmentInjectorProvider;

  public Provider<PresenterFragmentSubcomponent.Factory> presenterFragmentInjectorProvider;

  public Provider<ControllerFragmentSubcomponent.Factory> controllerFragmentInjectorProvider;

  public Provider<ClientFragmentSubcomponent.Factory> clientFragmentInjectorProvider;

  public Provider<ReminderFragmentSubcomponent.Factory> reminderFragmentInjectorProvider;

  public Provider<FeatureFragmentSubcomponent.Factory> featureFragmentInjectorProvider;

  public Provider<ScheduleFragmentSubcomponent.Factory> scheduleFragmentInjectorProvider;

  public Provider<AlarmFragmentSubcomponent.Factory> alarmFragmentInjectorProvider;

  public Provider<ListenerFragmentSubcomponent.Factory> listenerFragmentInjectorProvider;

  public Provider<ViewFragmentSubcomponent.Factory> viewFragmentInjectorProvider;

  public Provider<MealTimeFragmentSubcomponent.Factory> mealTimeFragmentInjectorProvider;

  /**
   * Holds the MedicineEditorFragment factory at index 23, which yields a WorkerInjectorBuilder;
   * pair it by target class, not by the field name.
   */
  public Provider<MedicineEditorFragmentSubcomponent.Factory> workerFragmentInjectorProvider;

  /**
   * Holds the ScheduleSettings factory at index 24, which yields a ServiceBridgeInjectorBuilder.
   */
  public Provider<ScheduleSettingsSubcomponent.Factory> scheduleSettingsInjectorProvider;

  public Provider<MedicineInfoFragmentSubcomponent.Factory> medicineInfoFragmentInjectorProvider;

  public Provider<MedicineMasterStep3FragmentSubcomponent.Factory> medicineMasterStep3FragmentInjectorProvider;

  public Provider<DoctorPickerFragmentSubcomponent.Factory> doctorPickerFragmentInjectorProvider;

  public Provider<OnboardingInformationStageActivitySubcomponent.Factory> onboardingInformationStageActivityInjectorProvider;

  public Provider<SubscriptionInfoActivitySubcomponent.Factory> subscriptionInfoActivityInjectorProvider;

  public Provider<MainActivitySubcomponent.Factory> mainActivityInjectorProvider;

  public Provider<SelectionActivitySubcomponent.Factory> selectionActivityInjectorProvider;

  public Provider<NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivityInjectorProvider;

  public Provider<MedicationActivitySubcomponent.Factory> medicationActivityInjectorProvider;

  public Provider<ActivityApplyAvatarSubcomponent.Factory> activityApplyAvatarInjectorProvider;

  public Provider<ActivityApplyMedicineFileSubcomponent.Factory> activityApplyMedicineFileInjectorProvider;

  public Provider<DoctorEditorActivitySubcomponent.Factory> doctorEditorActivityInjectorProvider;

  public Provider<DoctorAvatarSelectionActivitySubcomponent.Factory> doctorAvatarSelectionActivityInjectorProvider;

  public Provider<ReceptionEditorActivitySubcomponent.Factory> receptionEditorActivityInjectorProvider;

  public Provider<ReceptionActivitySubcomponent.Factory> receptionActivityInjectorProvider;

  public Provider<ActivityMedicineEditorColorPickerSubcomponent.Factory> activityMedicineEditorColorPickerInjectorProvider;

  public Provider<DayResultActivitySubcomponent.Factory> dayResultActivityInjectorProvider;

  public Provider<ActivityMedicineEditorSubcomponent.Factory> activityMedicineEditorInjectorProvider;

  public Provider<MealEditorActivitySubcomponent.Factory> mealEditorActivityInjectorProvider;

  public Provider<LaunchActivitySubcomponent.Factory> launchActivityInjectorProvider;

  public Provider<MedicineSearchActivitySubcomponent.Factory> medicineSearchActivityInjectorProvider;

  public Provider<DebugActivitySubcomponent.Factory> debugActivityInjectorProvider;

  public Provider<NotificationReceiverSubcomponent.Factory> notificationReceiverInjectorProvider;

  public Provider<PowerConnectionReceiverSubcomponent.Factory> powerConnectionReceiverInjectorProvider;

  public Provider<TimeChangeReceiverSubcomponent.Factory> timeChangeReceiverInjectorProvider;

  public Provider<BootCompletionReceiverSubcomponent.Factory> bootCompletionReceiverInjectorProvider;

  public Provider<NotificationJobServiceSubcomponent.Factory> notificationJobServiceInjectorProvider;

  /**
   * Keeps both the application and its context. Providers and most create* methods use appContext,
   * while JobRunner, SecondaryScheduler and PurchaseProvider take the application object.
   */
  public DaggerAppComponent(
      DomainModule domainModuleParam,
      DataModule dataModuleParam,
      PresentationModule presentationModuleParam,
      CoreModule coreModuleParam,
      PillsTimeApp applicationParam,
      Context appContextParam) {
    // All six fields are set before initialize runs. initialize itself reads only its parameters
    // and the providers it has just made, but every create method reads these fields, so none of
    // them may be called before the constructor returns.
    this.appContext = appContextParam;
    this.coreModule = coreModuleParam;
    this.dataModule = dataModuleParam;
    this.application = applicationParam;
    this.domainModule = domainModuleParam;
    this.presentationModule = presentationModuleParam;
    initialize(domainModuleParam, dataModuleParam, presentationModuleParam, coreModuleParam, applicationParam, appContextParam);

  }

  /**
   * Each call returns a new builder with nothing set; its build throws unless setApplication and
   * setContext were both called first.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public void inject(PillsTimeApp pillsTimeApp) {
    // Sets only the app's NotificationSettings field, through injectApplication; the dispatching
    // injectors are set by the other inject overload.
    injectApplication(pillsTimeApp);
  }

  @Override
  public void inject(InjectableApplication injectableApplication) {
    // Fills the five platform-typed dispatching injectors on the application; each of the five
    // builds its own copy of the 52-entry map.
    injectBase(injectableApplication);
  }

  public final AlarmScheduler createAlarmScheduler() {
    // The ResourceProvider comes from the cached appSettingsProvider, so every AlarmScheduler
    // built here shares that one settings object even though provideAlarmScheduler is called again
    // on each call.
    return CoreModuleAlarmSchedulerFactory.provideAlarmScheduler(coreModule, appContext, appSettingsProvider.get());
  }

  /**
   * Each call runs createAlarmScheduler, createSessionStore and createSecureStore again, and no
   * result is kept here. So every injection that asks for a NotificationSettings repeats the
   * whole chain, down to DataModuleJsonFactory and the SharedPreferences factory.
   */
  public final NotificationSettings createNotificationScheduler() {
    return CoreModuleNotificationSchedulerFactory.provideNotificationScheduler(coreModule, appContext, createAlarmScheduler(), createSessionStore(), createSecureStore());
  }

  public final SharedPreferences createSharedPreferences() {
    // No result is kept, so each session store gets the result of a fresh provideSharedPreferences
    // call with the same appContext.
    return DataModuleSharedPreferencesFactory.provideSharedPreferences(dataModule, appContext);
  }

  public final SettingsPreferences createSessionStore() {
    // provideJson is called again on each call too; the JSON object and the preferences both go
    // straight to provideSessionStore and are held nowhere in this class.
    return DataModuleSessionStoreFactory.provideSessionStore(dataModule, DataModuleJsonFactory.provideJson(dataModule), createSharedPreferences());
  }

  public final RingtoneProvider createSecureStore() {
    // Takes only the data module and the context. createNotificationScheduler calls this, and the
    // notification settings presenter calls it directly as well.
    return DataModuleSecureStoreFactory.provideSecureStore(dataModule, appContext);
  }

  public final AndroidNavigator createJobRunner() {
    // Uses the application object rather than appContext, plus the cached IO scheduler.
    return JobRunnerFactory.provideJobRunner(application, ioSchedulerProvider.get());
  }

  public final SecondaryScheduler createSchedulerBridge() {
    // Calls createJobRunner each time and passes the same cached IO scheduler both to the job
    // runner and to this factory. Worked count: one SecondaryScheduler costs one provideJobRunner
    // call and one provideSchedulerBridge call.
    return SchedulerBridgeFactory.provideSchedulerBridge(application, createJobRunner(), ioSchedulerProvider.get());
  }

  public final ConsentController createLogger() {
    // Only GeneralSettingsFragmentInjector.store uses this result.
    return DomainModuleLoggerFactory.provideLogger(domainModule, appContext);
  }

  public final PremiumChecker createPlatformInfo() {
    // Needs only appContext; createMainRouter and the debug presenter are its callers.
    return PlatformInfoFactory.providePlatformInfo(appContext);
  }

  public final PurchaseProvider createMainRouter() {
    // provideDependency is called directly here rather than through
    // presentationDependencyProvider, and the result is not kept; a new PlatformInfo call is made
    // for each router.
    return PresentationModuleMainRouterFactory.provideMainRouter(presentationModule, application, createPlatformInfo(), PresentationModuleDependencyFactory.provideDependency(presentationModule));
  }

  public final DateScheduler createTaskRunner() {
    // Pulls the presentation dependency again, a new router (which makes its own PlatformInfo) and
    // the shared OnboardingPrefs. Worked count: one DateScheduler means two provideDependency
    // calls, one provideMainRouter call and one providePlatformInfo call.
    return PresentationModuleTaskRunnerFactory.provideTaskRunner(presentationModule, PresentationModuleDependencyFactory.provideDependency(presentationModule), createMainRouter(), repositoryProvider.get());
  }

  public final Analytics createClock() {
    // Goes through ProvidesFactory with dataModule and appContext; only
    // GeneralSettingsFragmentInjector.store uses it.
    return ProvidesFactory.provideAnalytics(dataModule, appContext);
  }

  public final Navigator createNotifier() {
    // Used only by the debug presenter, which gets a result made for it on each presenter call.
    return NotifierFactory.provideNotifier(appContext);
  }

  /**
   * Called once, from the constructor, after the module and context fields are set. The DoubleCheck
   * and InstanceFactory wrappers are applied here and nowhere else, so the six plain providers are
   * created only in this method.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final DomainModule domainModuleParam, final DataModule dataModuleParam,
      final PresentationModule presentationModuleParam, final CoreModule coreModuleParam,
      final PillsTimeApp applicationParam, final Context appContextParam) {
    // The 52 SwitchingProviders read no field when built or when get runs, so their place ahead of
    // the other providers adds no ordering rule.
    this.modelFragmentInjectorProvider = new SwitchingProvider<>(0);
    this.generalSettingsFragmentInjectorProvider = new SwitchingProvider<>(1);
    this.taskFragmentInjectorProvider = new SwitchingProvider<>(2);
    this.modalFragmentInjectorProvider = new SwitchingProvider<>(3);
    this.clientDelegateFragmentInjectorProvider = new SwitchingProvider<>(4);
    this.adapterFragmentInjectorProvider = new SwitchingProvider<>(5);
    this.medicineDatePickerFragmentInjectorProvider = new SwitchingProvider<>(6);
    this.datePickerFragmentInjectorProvider = new SwitchingProvider<>(7);
    this.processorFragmentInjectorProvider = new SwitchingProvider<>(8);
    this.resolverFragmentInjectorProvider = new SwitchingProvider<>(9);
    this.repositoryFragmentInjectorProvider = new SwitchingProvider<>(10);
    this.managerFragmentInjectorProvider = new SwitchingProvider<>(11);
    this.helperFragmentInjectorProvider = new SwitchingProvider<>(12);
    this.presenterFragmentInjectorProvider = new SwitchingProvider<>(13);
    this.controllerFragmentInjectorProvider = new SwitchingProvider<>(14);
    this.clientFragmentInjectorProvider = new SwitchingProvider<>(15);
    this.reminderFragmentInjectorProvider = new SwitchingProvider<>(16);
    this.featureFragmentInjectorProvider = new SwitchingProvider<>(17);
    this.scheduleFragmentInjectorProvider = new SwitchingProvider<>(18);
    this.alarmFragmentInjectorProvider = new SwitchingProvider<>(19);
    this.listenerFragmentInjectorProvider = new SwitchingProvider<>(20);
    this.viewFragmentInjectorProvider = new SwitchingProvider<>(21);
    this.mealTimeFragmentInjectorProvider = new SwitchingProvider<>(22);
    this.workerFragmentInjectorProvider = new SwitchingProvider<>(23);
    this.scheduleSettingsInjectorProvider = new SwitchingProvider<>(24);
    this.medicineInfoFragmentInjectorProvider = new SwitchingProvider<>(25);
    this.medicineMasterStep3FragmentInjectorProvider = new SwitchingProvider<>(26);
    this.doctorPickerFragmentInjectorProvider = new SwitchingProvider<>(27);
    this.onboardingInformationStageActivityInjectorProvider = new SwitchingProvider<>(28);
    this.subscriptionInfoActivityInjectorProvider = new SwitchingProvider<>(29);
    this.mainActivityInjectorProvider = new SwitchingProvider<>(30);
    this.selectionActivityInjectorProvider = new SwitchingProvider<>(31);
    this.notificationSettingsActivityInjectorProvider = new SwitchingProvider<>(32);
    this.medicationActivityInjectorProvider = new SwitchingProvider<>(33);
    this.activityApplyAvatarInjectorProvider = new SwitchingProvider<>(34);
    this.activityApplyMedicineFileInjectorProvider = new SwitchingProvider<>(35);
    this.doctorEditorActivityInjectorProvider = new SwitchingProvider<>(36);
    this.doctorAvatarSelectionActivityInjectorProvider = new SwitchingProvider<>(37);
    this.receptionEditorActivityInjectorProvider = new SwitchingProvider<>(38);
    this.receptionActivityInjectorProvider = new SwitchingProvider<>(39);
    this.activityMedicineEditorColorPickerInjectorProvider = new SwitchingProvider<>(40);
    this.dayResultActivityInjectorProvider = new SwitchingProvider<>(41);
    this.activityMedicineEditorInjectorProvider = new SwitchingProvider<>(42);
    this.mealEditorActivityInjectorProvider = new SwitchingProvider<>(43);
    this.launchActivityInjectorProvider = new SwitchingProvider<>(44);
    this.medicineSearchActivityInjectorProvider = new SwitchingProvider<>(45);
    this.debugActivityInjectorProvider = new SwitchingProvider<>(46);
    this.notificationReceiverInjectorProvider = new SwitchingProvider<>(47);
    this.powerConnectionReceiverInjectorProvider = new SwitchingProvider<>(48);
    this.timeChangeReceiverInjectorProvider = new SwitchingProvider<>(49);
    this.bootCompletionReceiverInjectorProvider = new SwitchingProvider<>(50);
    this.notificationJobServiceInjectorProvider = new SwitchingProvider<>(51);
    // The context wrapper must exist before appSettingsProvider and repositoryProvider, which both
    // take it as input.
    this.contextProvider = InstanceFactory.create(appContextParam);
    // DoubleCheck.provider returns a wrapper that asks AppSettingsFactory's provider once and
    // returns that first result from then on, under a lock on first use.
    this.appSettingsProvider = DoubleCheck.provider(AppSettingsFactory.create(this.contextProvider));
    this.uiSchedulerProvider = DoubleCheck.provider(UiSchedulerFactory.create());
    // Takes uiSchedulerProvider as input, which is why the UI scheduler is set on the line above.
    this.ioSchedulerProvider = DoubleCheck.provider(IoSchedulerFactory.create(this.uiSchedulerProvider));
    // Unlike its neighbours, this provider is not passed through DoubleCheck.provider. It must be
    // assigned before the next line, which passes it to RepositoryFactory.create.
    this.presentationDependencyProvider = PresentationModuleDependencyFactory.create(presentationModuleParam);
    this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(this.contextProvider, this.presentationDependencyProvider));
  }

  public final InjectableApplication injectBase(InjectableApplication injectableApplication) {
    // Each of these five calls builds a new DispatchingAndroidInjector over a new map from
    // createInjectorMap. All five maps hold the same 52 entries whatever platform type the
    // injector is declared for, and the second map argument is empty each time.
    InjectableApplicationMembersInjector.injectActivityInjector(injectableApplication, dispatchingAndroidInjectorOfActivity());
    InjectableApplicationMembersInjector.injectBroadcastReceiverInjector(injectableApplication, dispatchingAndroidInjectorOfBroadcastReceiver());
    InjectableApplicationMembersInjector.injectFragmentInjector(injectableApplication, dispatchingAndroidInjectorOfFragment());
    InjectableApplicationMembersInjector.injectServiceInjector(injectableApplication, dispatchingAndroidInjectorOfService());
    InjectableApplicationMembersInjector.injectContentProviderInjector(injectableApplication, dispatchingAndroidInjectorOfContentProvider());
    return injectableApplication;
  }

  public final PillsTimeApp injectApplication(PillsTimeApp pillsTimeApp) {
    // createNotificationScheduler runs its whole chain here, so the application gets its own
    // NotificationSettings, separate from those any receiver, activity or the job service gets
    // later.
    PillsTimeAppMembersInjector.injectAppDependency(pillsTimeApp, createNotificationScheduler());
    return pillsTimeApp;
  }

  // Injector factories keyed by the class they inject.
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
    // The capacity of 52 equals the number of put calls below, one per SwitchingProvider index.
    MapBuilder mapBuilder = MapBuilder.withCapacity(52);
    // Values are providers, not factories, so no factory exists until a dispatching injector asks
    // for one. Example: a MainActivity instance looks up MainActivity.class, gets
    // mainActivityInjectorProvider at index 30, and its get returns a new
    // MainActivityInjectorBuilder.
    mapBuilder.put(ModelFragment.class, modelFragmentInjectorProvider);
    mapBuilder.put(GeneralSettingsFragment.class, generalSettingsFragmentInjectorProvider);
    mapBuilder.put(TaskFragment.class, taskFragmentInjectorProvider);
    mapBuilder.put(ModalFragment.class, modalFragmentInjectorProvider);
    mapBuilder.put(ClientDelegateFragment.class, clientDelegateFragmentInjectorProvider);
    mapBuilder.put(AdapterFragment.class, adapterFragmentInjectorProvider);
    mapBuilder.put(MedicineDatePickerFragment.class, medicineDatePickerFragmentInjectorProvider);
    mapBuilder.put(DatePickerFragment.class, datePickerFragmentInjectorProvider);
    mapBuilder.put(ProcessorFragment.class, processorFragmentInjectorProvider);
    mapBuilder.put(ResolverFragment.class, resolverFragmentInjectorProvider);
    mapBuilder.put(RepositoryFragment.class, repositoryFragmentInjectorProvider);
    mapBuilder.put(ManagerFragment.class, managerFragmentInjectorProvider);
    mapBuilder.put(HelperFragment.class, helperFragmentInjectorProvider);
    mapBuilder.put(PresenterFragment.class, presenterFragmentInjectorProvider);
    mapBuilder.put(ControllerFragment.class, controllerFragmentInjectorProvider);
    mapBuilder.put(ClientFragment.class, clientFragmentInjectorProvider);
    mapBuilder.put(ReminderFragment.class, reminderFragmentInjectorProvider);
    mapBuilder.put(FeatureFragment.class, featureFragmentInjectorProvider);
    mapBuilder.put(ScheduleFragment.class, scheduleFragmentInjectorProvider);
    mapBuilder.put(AlarmFragment.class, alarmFragmentInjectorProvider);
    mapBuilder.put(ListenerFragment.class, listenerFragmentInjectorProvider);
    mapBuilder.put(ViewFragment.class, viewFragmentInjectorProvider);
    mapBuilder.put(MealTimeFragment.class, mealTimeFragmentInjectorProvider);
    // MedicineEditorFragment maps to workerFragmentInjectorProvider; keys and fields pair by
    // target class here, not by field name.
    mapBuilder.put(MedicineEditorFragment.class, workerFragmentInjectorProvider);
    // ScheduleSettings pairs with scheduleSettingsInjectorProvider, whose index 24 yields
    // ServiceBridgeInjectorBuilder.
    mapBuilder.put(ScheduleSettings.class, scheduleSettingsInjectorProvider);
    mapBuilder.put(MedicineInfoFragment.class, medicineInfoFragmentInjectorProvider);
    mapBuilder.put(MedicineMasterStep3Fragment.class, medicineMasterStep3FragmentInjectorProvider);
    mapBuilder.put(DoctorPickerFragment.class, doctorPickerFragmentInjectorProvider);
    mapBuilder.put(OnboardingInformationStageActivity.class, onboardingInformationStageActivityInjectorProvider);
    mapBuilder.put(SubscriptionInfoActivity.class, subscriptionInfoActivityInjectorProvider);
    mapBuilder.put(MainActivity.class, mainActivityInjectorProvider);
    mapBuilder.put(SelectionActivity.class, selectionActivityInjectorProvider);
    mapBuilder.put(NotificationSettingsActivity.class, notificationSettingsActivityInjectorProvider);
    mapBuilder.put(MedicationActivity.class, medicationActivityInjectorProvider);
    mapBuilder.put(ActivityApplyAvatar.class, activityApplyAvatarInjectorProvider);
    mapBuilder.put(ActivityApplyMedicineFile.class, activityApplyMedicineFileInjectorProvider);
    mapBuilder.put(DoctorEditorActivity.class, doctorEditorActivityInjectorProvider);
    mapBuilder.put(DoctorAvatarSelectionActivity.class, doctorAvatarSelectionActivityInjectorProvider);
    mapBuilder.put(ReceptionEditorActivity.class, receptionEditorActivityInjectorProvider);
    mapBuilder.put(ReceptionActivity.class, receptionActivityInjectorProvider);
    mapBuilder.put(ActivityMedicineEditorColorPicker.class, activityMedicineEditorColorPickerInjectorProvider);
    mapBuilder.put(DayResultActivity.class, dayResultActivityInjectorProvider);
    mapBuilder.put(ActivityMedicineEditor.class, activityMedicineEditorInjectorProvider);
    mapBuilder.put(MealEditorActivity.class, mealEditorActivityInjectorProvider);
    mapBuilder.put(LaunchActivity.class, launchActivityInjectorProvider);
    mapBuilder.put(MedicineSearchActivity.class, medicineSearchActivityInjectorProvider);
    mapBuilder.put(DebugActivity.class, debugActivityInjectorProvider);
    // The receiver keys and the job service key at the end share the map with fragments and
    // activities, so one map serves every dispatching injector.
    mapBuilder.put(NotificationReceiver.class, notificationReceiverInjectorProvider);
    mapBuilder.put(PowerConnectionReceiver.class, powerConnectionReceiverInjectorProvider);
    mapBuilder.put(TimeChangeReceiver.class, timeChangeReceiverInjectorProvider);
    mapBuilder.put(BootCompletionReceiver.class, bootCompletionReceiverInjectorProvider);
    mapBuilder.put(NotificationJobService.class, notificationJobServiceInjectorProvider);
    return mapBuilder.build();
  }

  public final DispatchingAndroidInjector<Activity> dispatchingAndroidInjectorOfActivity() {
    // Dagger's DispatchingAndroidInjector picks the entry by the runtime class of the instance it
    // is given; an instance whose class is not a key cannot be injected through it.
    return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
  }

  public final DispatchingAndroidInjector<BroadcastReceiver> dispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    // Uses the same map as the activity injector; a NotificationReceiver passed here resolves to
    // index 47 and NotificationReceiverInjectorBuilder.
    return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
  }

  public final DispatchingAndroidInjector<ContentProvider> dispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
  }

  public final DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
    // Fragments are looked up here; a GeneralSettingsFragment resolves to index 1 and
    // GeneralSettingsFragmentInjectorBuilder.
    return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
  }

  public final DispatchingAndroidInjector<Service> dispatchingAndroidInjectorOfService() {
    // A NotificationJobService passed here resolves to index 51 and
    // NotificationJobServiceInjectorBuilder.
    return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
  }

  /**
   * Collects the two required inputs; the four modules cannot be set from outside and are made new
   * inside build.
   */
  public static final class AppComponentBuilder implements AppComponent.Builder {
    public PillsTimeApp application;

    public Context context;

    public AppComponentBuilder() {
    }

    @Override
    public AppComponent.Builder setApplication(PillsTimeApp application) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null application
      // never reaches the field.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent.Builder setContext(Context context) {
      // Same null check as setApplication; a null context is rejected at once rather than at
      // build.
      Preconditions.checkNotNull(context);
      this.context = context;
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was skipped, so build never makes a component with a null input.
      Preconditions.checkBuilderRequirement(application, PillsTimeApp.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      // A new set of modules per build, so two builds give two components with separate cached
      // settings, schedulers and repository.
      return new DaggerAppComponent(new DomainModule(), new DataModule(), new PresentationModule(), new CoreModule(), application, context);
    }
  }

  // Hands out a new injector factory for the binding with the given index on every call.
  private final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Index into the switch in get; initialize assigns the values 0 to 51.
     */
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Returns a new factory on every call and caches nothing. The cast is unchecked because Java
      // erases T, so a case whose class does not match its field's Factory type would only fail
      // where the caller uses the result.
      switch (id) {
        case 0:
        return (T) new ModelInjectorBuilder();

        case 1:
        return (T) new GeneralSettingsFragmentInjectorBuilder();

        case 2:
        return (T) new TaskInjectorBuilder();

        case 3:
        // Index 3 serves ModalFragment; this and several cases below use factory class names that
        // differ from their targets, so match them by index, not by name.
        return (T) new DialogInjectorBuilder();

        case 4:
        return (T) new ClientDelegateInjectorBuilder();

        case 5:
        return (T) new AdapterInjectorBuilder();

        case 6:
        // Index 6 is MedicineDatePickerFragment and index 7, below, is DatePickerFragment.
        return (T) new HandlerInjectorBuilder();

        case 7:
        return (T) new CallbackInjectorBuilder();

        case 8:
        return (T) new ProcessorInjectorBuilder();

        case 9:
        return (T) new ResolverInjectorBuilder();

        case 10:
        return (T) new RepositoryInjectorBuilder();

        case 11:
        return (T) new ManagerInjectorBuilder();

        case 12:
        return (T) new HelperInjectorBuilder();

        case 13:
        return (T) new PresenterInjectorBuilder();

        case 14:
        return (T) new ControllerInjectorBuilder();

        case 15:
        return (T) new ClientInjectorBuilder();

        case 16:
        return (T) new ReminderInjectorBuilder();

        case 17:
        return (T) new FeatureInjectorBuilder();

        case 18:
        // Index 18 builds the ScheduleFragment factory, and index 22 below builds the
        // MealTimeFragment factory.
        return (T) new ObserverInjectorBuilder();

        case 19:
        return (T) new AlarmInjectorBuilder();

        case 20:
        return (T) new ListenerInjectorBuilder();

        case 21:
        return (T) new ViewInjectorBuilder();

        case 22:
        return (T) new ProviderInjectorBuilder();

        case 23:
        return (T) new WorkerInjectorBuilder();

        case 24:
        // Index 24 is ScheduleSettings, 25 MedicineInfoFragment, 26 MedicineMasterStep3Fragment
        // and 27 DoctorPickerFragment.
        return (T) new ServiceBridgeInjectorBuilder();

        case 25:
        return (T) new ContributorInjectorBuilder();

        case 26:
        return (T) new ConfigurationInjectorBuilder();

        case 27:
        return (T) new FragmentTargetInjectorBuilder();

        case 28:
        return (T) new OnboardingInformationStageActivityInjectorBuilder();

        case 29:
        return (T) new SubscriptionInfoActivityInjectorBuilder();

        case 30:
        return (T) new MainActivityInjectorBuilder();

        case 31:
        return (T) new SelectionActivityInjectorBuilder();

        case 32:
        return (T) new NotificationSettingsActivityInjectorBuilder();

        case 33:
        return (T) new MedicationActivityInjectorBuilder();

        case 34:
        return (T) new ApplyAvatarInjectorBuilder();

        case 35:
        return (T) new ApplyMedicineFileInjectorBuilder();

        case 36:
        return (T) new DoctorEditorActivityInjectorBuilder();

        case 37:
        return (T) new DoctorAvatarSelectionActivityInjectorBuilder();

        case 38:
        return (T) new ReceptionEditorActivityInjectorBuilder();

        case 39:
        return (T) new ReceptionActivityInjectorBuilder();

        case 40:
        // Index 40 is ActivityMedicineEditorColorPicker.
        return (T) new ColorPickerInjectorBuilder();

        case 41:
        return (T) new DayResultActivityInjectorBuilder();

        case 42:
        return (T) new ActivityMedicineEditorInjectorBuilder();

        case 43:
        return (T) new MealEditorActivityInjectorBuilder();

        case 44:
        return (T) new LaunchActivityInjectorBuilder();

        case 45:
        return (T) new MedicineSearchActivityInjectorBuilder();

        case 46:
        return (T) new DebugActivityInjectorBuilder();

        case 47:
        return (T) new NotificationReceiverInjectorBuilder();

        case 48:
        return (T) new PowerConnectionReceiverInjectorBuilder();

        case 49:
        return (T) new TimeChangeReceiverInjectorBuilder();

        case 50:
        return (T) new BootCompletionReceiverInjectorBuilder();

        case 51:
        return (T) new NotificationJobServiceInjectorBuilder();

        // Reached only for an id outside 0 to 51, which initialize never assigns.
        default: throw new AssertionError(id);
      }
    }
  }

  public final class FragmentTargetInjectorBuilder implements DoctorPickerFragmentSubcomponent.Factory {
    @Override
    public DoctorPickerFragmentSubcomponent create(DoctorPickerFragment instance) {
      // A null instance throws NullPointerException here, before any injector is built; every
      // factory class below opens with the same check.
      Preconditions.checkNotNull(instance);
      return new FragmentTargetInjector(instance);
    }
  }

  /**
   * The fragment given to the constructor is not kept. Injection only touches the argument passed
   * to inject.
   */
  public final class FragmentTargetInjector implements DoctorPickerFragmentSubcomponent {
    public FragmentTargetInjector(DoctorPickerFragment fragment) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Builds a fresh 52-entry map on each call, so the injector set on the fragment dispatches
      // by the same class keys as the component's own injectors.
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final DoctorPickerFragment injectMembers(DoctorPickerFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // DateScheduler and SecondaryScheduler are new results of the component's create methods, made
      // once per injection.
      DoctorPickerFragmentMembersInjector.injectTaskRunner(instance, createTaskRunner());
      DoctorPickerFragmentMembersInjector.injectSchedulerBridge(instance, createSchedulerBridge());
      return instance;
    }

    @Override
    public void inject(DoctorPickerFragment fragment) {
      // The dispatching injector calls create and then inject with the same fragment, so the
      // dropped constructor argument and this parameter are one object.
      injectMembers(fragment);
    }
  }

  /**
   * Drops the service given to create and only sets its NotificationSettings field on inject.
   */
  public final class NotificationJobServiceInjector implements NotificationJobServiceSubcomponent {
    public NotificationJobServiceInjector(NotificationJobService instance) {
    }

    public final NotificationJobService injectMembers(NotificationJobService instance) {
      // Fully qualified because this inner class shares its simple name with the members-injector
      // class in package unnamed, and inside this file the inner name would win.
      unnamed.NotificationJobServiceInjector.injectDependency(instance, createNotificationScheduler());
      return instance;
    }

    @Override
    public void inject(NotificationJobService service) {
      injectMembers(service);
    }
  }

  /**
   * Same shape as NotificationJobServiceInjector: only the NotificationSettings is set, and the
   * constructor argument is dropped.
   */
  public final class BootCompletionReceiverInjector implements BootCompletionReceiverSubcomponent {
    public BootCompletionReceiverInjector(BootCompletionReceiver instance) {
    }

    public final BootCompletionReceiver injectMembers(BootCompletionReceiver instance) {
      // Package-qualified for the same name clash as in NotificationJobServiceInjector; each
      // broadcast handled here pays for a full NotificationSettings chain.
      unnamed.BootCompletionReceiverInjector.injectDependency(instance, createNotificationScheduler());
      return instance;
    }

    @Override
    public void inject(BootCompletionReceiver broadcastReceiver) {
      injectMembers(broadcastReceiver);
    }
  }

  /**
   * Only the NotificationSettings is set. It is built anew for each broadcast this injector
   * handles.
   */
  public final class TimeChangeReceiverInjector implements TimeChangeReceiverSubcomponent {
    public TimeChangeReceiverInjector(TimeChangeReceiver instance) {
    }

    public final TimeChangeReceiver injectMembers(TimeChangeReceiver instance) {
      // Package-qualified for the same name clash; the value passed to injectNotifier is the
      // NotificationSettings from createNotificationScheduler.
      unnamed.TimeChangeReceiverInjector.injectNotifier(instance, createNotificationScheduler());
      return instance;
    }

    @Override
    public void inject(TimeChangeReceiver broadcastReceiver) {
      injectMembers(broadcastReceiver);
    }
  }

  /**
   * Only the NotificationSettings is set. The constructor argument is dropped.
   */
  public final class PowerConnectionReceiverInjector implements PowerConnectionReceiverSubcomponent {
    public PowerConnectionReceiverInjector(PowerConnectionReceiver instance) {
    }

    public final PowerConnectionReceiver injectMembers(PowerConnectionReceiver instance) {
      // Package-qualified for the same name clash as the other receiver injectors.
      unnamed.PowerConnectionReceiverInjector.injectDependency(instance, createNotificationScheduler());
      return instance;
    }

    @Override
    public void inject(PowerConnectionReceiver broadcastReceiver) {
      injectMembers(broadcastReceiver);
    }
  }

  /**
   * Only the NotificationSettings is set. The constructor argument is dropped.
   */
  public final class NotificationReceiverInjector implements NotificationReceiverSubcomponent {
    public NotificationReceiverInjector(NotificationReceiver instance) {
    }

    public final NotificationReceiver injectMembers(NotificationReceiver instance) {
      // NotificationReceiverMembersInjector does not clash with an inner class name, so no package
      // prefix is needed here.
      NotificationReceiverMembersInjector.injectNotificationScheduler(instance, createNotificationScheduler());
      return instance;
    }

    @Override
    public void inject(NotificationReceiver broadcastReceiver) {
      injectMembers(broadcastReceiver);
    }
  }

  public final class DebugActivityInjector implements DebugActivitySubcomponent {
    /**
     * Kept because presenter reads it. The injectMembers parameter of the same name shadows it, so
     * the presenter is built for the activity given to create while fields are set on the one
     * given to inject; the dispatching injector passes the same object to both.
     */
    public final DebugActivity instance;

    public DebugActivityInjector(DebugActivity activity) {
      this.instance = activity;
    }

    public final DebugPresenter presenter() {
      // The unqualified createSchedulerBridge resolves to the outer method, as the qualified calls
      // do. Worked count per presenter: one job runner, one PlatformInfo directly and one more
      // inside the router, and one notifier.
      return DebugPresenterFactory.newInstance(instance, createSchedulerBridge(), DaggerAppComponent.this.createPlatformInfo(), DaggerAppComponent.this.createNotifier(), DaggerAppComponent.this.createMainRouter());
    }

    public final DebugActivity injectMembers(DebugActivity instance) {
      // BasePresenterActivityMembersInjector sets IO before UI; the plain activity injectors below
      // use BaseActivityMembersInjector in the opposite order.
      BasePresenterActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      BasePresenterActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      // presenter() runs only after both schedulers are set on the activity.
      DebugActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }

    @Override
    public void inject(DebugActivity instance) {
      injectMembers(instance);
    }
  }

  public final class MedicineSearchActivityInjector implements MedicineSearchActivitySubcomponent {
    public MedicineSearchActivityInjector(MedicineSearchActivity instance) {
    }

    public final MedicineSearchActivity injectMembers(MedicineSearchActivity instance) {
      // Plain activities like this one get only the two shared schedulers, so no per-call object
      // is built and nothing from the create methods runs.
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(MedicineSearchActivity activity) {
      injectMembers(activity);
    }
  }

  public final class LaunchActivityInjector implements LaunchActivitySubcomponent {
    public LaunchActivityInjector(LaunchActivity instance) {
    }

    /**
     * Besides the schedulers, LaunchActivity gets the repository from repositoryProvider plus a
     * SecondaryScheduler and a DateScheduler built for this injection.
     */
    public final LaunchActivity injectMembers(LaunchActivity instance) {
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      // Order here is bridge, repository, task runner; MainActivityInjector sets the repository
      // before the bridge instead.
      LaunchActivityMembersInjector.injectSchedulerBridge(instance, createSchedulerBridge());
      LaunchActivityMembersInjector.injectRepository(instance, DaggerAppComponent.this.repositoryProvider.get());
      // The task runner's factory also receives the same cached OnboardingPrefs that was set on
      // the line above.
      LaunchActivityMembersInjector.injectTaskRunner(instance, createTaskRunner());
      return instance;
    }

    @Override
    public void inject(LaunchActivity instance) {
      injectMembers(instance);
    }
  }

  public final class MealEditorActivityInjector implements MealEditorActivitySubcomponent {
    public MealEditorActivityInjector(MealEditorActivity instance) {
    }

    public final MealEditorActivity injectMembers(MealEditorActivity instance) {
      // Same two shared schedulers as MedicineSearchActivityInjector and nothing else.
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(MealEditorActivity activity) {
      injectMembers(activity);
    }
  }

  public final class ActivityMedicineEditorInjector implements ActivityMedicineEditorSubcomponent {
    public ActivityMedicineEditorInjector(ActivityMedicineEditor instance) {
    }

    public final ActivityMedicineEditor injectMembers(ActivityMedicineEditor instance) {
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(ActivityMedicineEditor activity) {
      injectMembers(activity);
    }
  }

  public final class DayResultActivityInjector implements DayResultActivitySubcomponent {
    public DayResultActivityInjector(DayResultActivity instance) {
    }

    public final DayResultActivity injectMembers(DayResultActivity instance) {
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(DayResultActivity activity) {
      injectMembers(activity);
    }
  }

  public final class ActivityMedicineEditorColorPickerInjector implements ActivityMedicineEditorColorPickerSubcomponent {
    public ActivityMedicineEditorColorPickerInjector(ActivityMedicineEditorColorPicker instance) {
    }

    public final ActivityMedicineEditorColorPicker injectMembers(
        ActivityMedicineEditorColorPicker instance) {
      // Same as the other plain activity injectors: UI then IO scheduler, both from the
      // component's cached providers.
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(ActivityMedicineEditorColorPicker picker) {
      injectMembers(picker);
    }
  }

  public final class ReceptionActivityInjector implements ReceptionActivitySubcomponent {
    public ReceptionActivityInjector(ReceptionActivity instance) {
    }

    public final ReceptionActivity injectMembers(ReceptionActivity instance) {
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReceptionActivity activity) {
      injectMembers(activity);
    }
  }

  public final class ReceptionEditorActivityInjector implements ReceptionEditorActivitySubcomponent {
    public ReceptionEditorActivityInjector(ReceptionEditorActivity instance) {
    }

    public final ReceptionEditorActivity injectMembers(ReceptionEditorActivity instance) {
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReceptionEditorActivity activity) {
      injectMembers(activity);
    }
  }

  public final class DoctorAvatarSelectionActivityInjector implements DoctorAvatarSelectionActivitySubcomponent {
    public DoctorAvatarSelectionActivityInjector(DoctorAvatarSelectionActivity instance) {
    }

    public final DoctorAvatarSelectionActivity injectMembers(DoctorAvatarSelectionActivity instance) {
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(DoctorAvatarSelectionActivity activity) {
      injectMembers(activity);
    }
  }

  public final class DoctorEditorActivityInjector implements DoctorEditorActivitySubcomponent {
    public DoctorEditorActivityInjector(DoctorEditorActivity instance) {
    }

    public final DoctorEditorActivity injectMembers(DoctorEditorActivity instance) {
      // Same two shared schedulers; the constructor argument is not kept.
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(DoctorEditorActivity activity) {
      injectMembers(activity);
    }
  }

  public final class ApplyMedicineFileInjector implements ActivityApplyMedicineFileSubcomponent {
    public ApplyMedicineFileInjector(ActivityApplyMedicineFile instance) {
    }

    public final ActivityApplyMedicineFile injectMembers(ActivityApplyMedicineFile instance) {
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(ActivityApplyMedicineFile file) {
      injectMembers(file);
    }
  }

  public final class ApplyAvatarInjector implements ActivityApplyAvatarSubcomponent {
    public ApplyAvatarInjector(ActivityApplyAvatar instance) {
    }

    public final ActivityApplyAvatar injectMembers(ActivityApplyAvatar instance) {
      // Same two shared schedulers; the constructor argument is not kept.
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(ActivityApplyAvatar avatar) {
      injectMembers(avatar);
    }
  }

  /**
   * Apart from the schedulers, this activity gets a NotificationSettings and a TaskRunner, each
   * built for this injection.
   */
  public final class MedicationActivityInjector implements MedicationActivitySubcomponent {
    public MedicationActivityInjector(MedicationActivity instance) {
    }

    public final MedicationActivity injectMembers(MedicationActivity instance) {
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      // Package-qualified for the same name clash as the receiver injectors.
      // injectIntakeRepository receives the NotificationSettings and injectAdConfig, on the next
      // line, receives the DateScheduler.
      unnamed.MedicationActivityInjector.injectIntakeRepository(instance, createNotificationScheduler());
      unnamed.MedicationActivityInjector.injectAdConfig(instance, createTaskRunner());
      return instance;
    }

    @Override
    public void inject(MedicationActivity activity) {
      injectMembers(activity);
    }
  }

  public final class NotificationSettingsActivityInjector implements NotificationSettingsActivitySubcomponent {
    /**
     * Kept for presenter(); shadowed by the injectMembers parameter in the same way as in
     * DebugActivityInjector.
     */
    public final NotificationSettingsActivity instance;

    public NotificationSettingsActivityInjector(NotificationSettingsActivity activity) {
      this.instance = activity;
    }

    /**
     * Every call builds a new SecureStore, NotificationSettings and SecondaryScheduler for the
     * presenter. The app settings come from appSettingsProvider.
     */
    public final NotificationSettingsPresenter presenter() {
      // Worked count: createSecureStore runs twice per presenter, once directly and once inside
      // createNotificationScheduler, while createSharedPreferences and provideJson run once each.
      return NotificationSettingsPresenterFactory.newInstance(instance, createSecureStore(), createNotificationScheduler(), DaggerAppComponent.this.appSettingsProvider.get(), createSchedulerBridge());
    }

    public final NotificationSettingsActivity injectMembers(NotificationSettingsActivity instance) {
      BasePresenterActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      BasePresenterActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      NotificationSettingsActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }

    @Override
    public void inject(NotificationSettingsActivity instance) {
      injectMembers(instance);
    }
  }

  public final class SelectionActivityInjector implements SelectionActivitySubcomponent {
    /**
     * Kept for presenter(); shadowed by the injectMembers parameter in the same way as in
     * DebugActivityInjector.
     */
    public final SelectionActivity instance;

    public SelectionActivityInjector(SelectionActivity activity) {
      this.instance = activity;
    }

    /**
     * The presenter gets the app settings from appSettingsProvider and a SecondaryScheduler built for
     * this call.
     */
    public final SelectionPresenter presenter() {
      return SelectionPresenterFactory.newInstance(instance, DaggerAppComponent.this.appSettingsProvider.get(), createSchedulerBridge());
    }

    public final SelectionActivity injectMembers(SelectionActivity instance) {
      BasePresenterActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      BasePresenterActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      SelectionActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }

    @Override
    public void inject(SelectionActivity instance) {
      injectMembers(instance);
    }
  }

  /**
   * MainActivity gets the schedulers, the repository from repositoryProvider, and a
   * SecondaryScheduler and DateScheduler built for this injection.
   */
  public final class MainActivityInjector implements MainActivitySubcomponent {
    public MainActivityInjector(MainActivity instance) {
    }

    public final MainActivity injectMembers(MainActivity instance) {
      BaseActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      BaseActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      // The repository is the cached OnboardingPrefs; the bridge and task runner that follow are
      // built for this call, and the task runner also brings a new router and PlatformInfo.
      MainActivityMembersInjector.injectRepository(instance, DaggerAppComponent.this.repositoryProvider.get());
      MainActivityMembersInjector.injectSchedulerBridge(instance, createSchedulerBridge());
      MainActivityMembersInjector.injectTaskRunner(instance, createTaskRunner());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMembers(activity);
    }
  }

  public final class SubscriptionInfoActivityInjector implements SubscriptionInfoActivitySubcomponent {
    /**
     * Kept for presenter(); shadowed by the injectMembers parameter in the same way as in
     * DebugActivityInjector.
     */
    public final SubscriptionInfoActivity instance;

    public SubscriptionInfoActivityInjector(SubscriptionInfoActivity activity) {
      this.instance = activity;
    }

    public final SubscriptionInfoPresenter presenter() {
      // Only the activity and a new SecondaryScheduler go to this presenter.
      return SubscriptionInfoPresenterFactory.newInstance(instance, createSchedulerBridge());
    }

    public final SubscriptionInfoActivity injectMembers(SubscriptionInfoActivity instance) {
      BasePresenterActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      BasePresenterActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      SubscriptionInfoMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }

    @Override
    public void inject(SubscriptionInfoActivity instance) {
      injectMembers(instance);
    }
  }

  public final class OnboardingInformationStageActivityInjector implements OnboardingInformationStageActivitySubcomponent {
    /**
     * The OnboardingModule the factory made for this injector; providePresenter takes it as its
     * module argument.
     */
    public final OnboardingModule module;

    public final OnboardingInformationStageActivity instance;

    public OnboardingInformationStageActivityInjector(OnboardingModule onboardingModule,
        OnboardingInformationStageActivity activity) {
      this.instance = activity;
      this.module = onboardingModule;
    }

    public final OnboardingInformationStagePresenter presenter() {
      // The presenter shares the cached OnboardingPrefs with MainActivity and LaunchActivity but
      // gets its own SecondaryScheduler.
      return OnboardingInformationStagePresenterFactory.providePresenter(module, instance, DaggerAppComponent.this.repositoryProvider.get(), createSchedulerBridge());
    }

    public final OnboardingInformationStageActivity injectMembers(
        OnboardingInformationStageActivity instance) {
      BasePresenterActivityMembersInjector.injectIoScheduler(instance, DaggerAppComponent.this.ioSchedulerProvider.get());
      BasePresenterActivityMembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.uiSchedulerProvider.get());
      OnboardingInformationStageActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }

    @Override
    public void inject(OnboardingInformationStageActivity instance) {
      injectMembers(instance);
    }
  }

  public final class OnboardingInformationStageActivityInjectorBuilder implements OnboardingInformationStageActivitySubcomponent.Factory {
    @Override
    public OnboardingInformationStageActivitySubcomponent create(OnboardingInformationStageActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new OnboardingModule per create, so each injector gets its own module object.
      return new OnboardingInformationStageActivityInjector(new OnboardingModule(), instance);
    }
  }

  public final class SubscriptionInfoActivityInjectorBuilder implements SubscriptionInfoActivitySubcomponent.Factory {
    @Override
    public SubscriptionInfoActivitySubcomponent create(SubscriptionInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SubscriptionInfoActivityInjector(instance);
    }
  }

  public final class MainActivityInjectorBuilder implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      // The injector keeps nothing of the activity; the instance comes back later as the argument
      // to inject.
      return new MainActivityInjector(instance);
    }
  }

  public final class SelectionActivityInjectorBuilder implements SelectionActivitySubcomponent.Factory {
    @Override
    public SelectionActivitySubcomponent create(SelectionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectionActivityInjector(instance);
    }
  }

  public final class NotificationSettingsActivityInjectorBuilder implements NotificationSettingsActivitySubcomponent.Factory {
    @Override
    public NotificationSettingsActivitySubcomponent create(NotificationSettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationSettingsActivityInjector(instance);
    }
  }

  public final class MedicationActivityInjectorBuilder implements MedicationActivitySubcomponent.Factory {
    @Override
    public MedicationActivitySubcomponent create(MedicationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MedicationActivityInjector(instance);
    }
  }

  public final class ApplyAvatarInjectorBuilder implements ActivityApplyAvatarSubcomponent.Factory {
    @Override
    public ActivityApplyAvatarSubcomponent create(ActivityApplyAvatar instance) {
      Preconditions.checkNotNull(instance);
      return new ApplyAvatarInjector(instance);
    }
  }

  public final class ApplyMedicineFileInjectorBuilder implements ActivityApplyMedicineFileSubcomponent.Factory {
    @Override
    public ActivityApplyMedicineFileSubcomponent create(ActivityApplyMedicineFile instance) {
      Preconditions.checkNotNull(instance);
      return new ApplyMedicineFileInjector(instance);
    }
  }

  public final class DoctorEditorActivityInjectorBuilder implements DoctorEditorActivitySubcomponent.Factory {
    @Override
    public DoctorEditorActivitySubcomponent create(DoctorEditorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DoctorEditorActivityInjector(instance);
    }
  }

  public final class DoctorAvatarSelectionActivityInjectorBuilder implements DoctorAvatarSelectionActivitySubcomponent.Factory {
    @Override
    public DoctorAvatarSelectionActivitySubcomponent create(DoctorAvatarSelectionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DoctorAvatarSelectionActivityInjector(instance);
    }
  }

  public final class ReceptionEditorActivityInjectorBuilder implements ReceptionEditorActivitySubcomponent.Factory {
    @Override
    public ReceptionEditorActivitySubcomponent create(ReceptionEditorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReceptionEditorActivityInjector(instance);
    }
  }

  public final class ReceptionActivityInjectorBuilder implements ReceptionActivitySubcomponent.Factory {
    @Override
    public ReceptionActivitySubcomponent create(ReceptionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReceptionActivityInjector(instance);
    }
  }

  public final class ColorPickerInjectorBuilder implements ActivityMedicineEditorColorPickerSubcomponent.Factory {
    @Override
    public ActivityMedicineEditorColorPickerSubcomponent create(ActivityMedicineEditorColorPicker instance) {
      Preconditions.checkNotNull(instance);
      // ColorPickerInjectorBuilder serves index 40 and yields
      // ActivityMedicineEditorColorPickerInjector.
      return new ActivityMedicineEditorColorPickerInjector(instance);
    }
  }

  public final class DayResultActivityInjectorBuilder implements DayResultActivitySubcomponent.Factory {
    @Override
    public DayResultActivitySubcomponent create(DayResultActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DayResultActivityInjector(instance);
    }
  }

  public final class ActivityMedicineEditorInjectorBuilder implements ActivityMedicineEditorSubcomponent.Factory {
    @Override
    public ActivityMedicineEditorSubcomponent create(ActivityMedicineEditor instance) {
      Preconditions.checkNotNull(instance);
      return new ActivityMedicineEditorInjector(instance);
    }
  }

  public final class MealEditorActivityInjectorBuilder implements MealEditorActivitySubcomponent.Factory {
    @Override
    public MealEditorActivitySubcomponent create(MealEditorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MealEditorActivityInjector(instance);
    }
  }

  public final class LaunchActivityInjectorBuilder implements LaunchActivitySubcomponent.Factory {
    @Override
    public LaunchActivitySubcomponent create(LaunchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LaunchActivityInjector(instance);
    }
  }

  public final class MedicineSearchActivityInjectorBuilder implements MedicineSearchActivitySubcomponent.Factory {
    @Override
    public MedicineSearchActivitySubcomponent create(MedicineSearchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MedicineSearchActivityInjector(instance);
    }
  }

  public final class DebugActivityInjectorBuilder implements DebugActivitySubcomponent.Factory {
    @Override
    public DebugActivitySubcomponent create(DebugActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DebugActivityInjector(instance);
    }
  }

  public final class NotificationReceiverInjectorBuilder implements NotificationReceiverSubcomponent.Factory {
    @Override
    public NotificationReceiverSubcomponent create(NotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      // The receiver factories all follow this shape: check for null, then return a new injector
      // that drops the receiver.
      return new NotificationReceiverInjector(instance);
    }
  }

  public final class PowerConnectionReceiverInjectorBuilder implements PowerConnectionReceiverSubcomponent.Factory {
    @Override
    public PowerConnectionReceiverSubcomponent create(PowerConnectionReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new PowerConnectionReceiverInjector(instance);
    }
  }

  public final class TimeChangeReceiverInjectorBuilder implements TimeChangeReceiverSubcomponent.Factory {
    @Override
    public TimeChangeReceiverSubcomponent create(TimeChangeReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new TimeChangeReceiverInjector(instance);
    }
  }

  public final class BootCompletionReceiverInjectorBuilder implements BootCompletionReceiverSubcomponent.Factory {
    @Override
    public BootCompletionReceiverSubcomponent create(BootCompletionReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new BootCompletionReceiverInjector(instance);
    }
  }

  public final class NotificationJobServiceInjectorBuilder implements NotificationJobServiceSubcomponent.Factory {
    @Override
    public NotificationJobServiceSubcomponent create(NotificationJobService instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationJobServiceInjector(instance);
    }
  }

  public final class ModelInjector implements ModelFragmentSubcomponent {
    public ModelInjector(ModelFragment model) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Each call builds a new map; the result is not shared with the component's own dispatching
      // injectors.
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ModelFragment injectMembers(ModelFragment instance) {
      // This injector sets only the android injector on ModelFragment.
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ModelFragment model) {
      injectMembers(model);
    }
  }

  public final class ModelInjectorBuilder implements ModelFragmentSubcomponent.Factory {
    @Override
    public ModelFragmentSubcomponent create(ModelFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ModelInjector(instance);
    }
  }

  public final class GeneralSettingsFragmentInjector implements GeneralSettingsFragmentSubcomponent {
    /**
     * Kept for presenter(). injectMembers names its parameter instance, so fields are set on that
     * argument while the presenter is built for this stored fragment.
     */
    public final GeneralSettingsFragment fragment;

    public GeneralSettingsFragmentInjector(GeneralSettingsFragment settingsFragment) {
      this.fragment = settingsFragment;
    }

    /**
     * Builds a new 52-entry map on each call, like the other fragment injectors.
     */
    public final DispatchingAndroidInjector<Object> childFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    /**
     * A new SettingsCoordinator for each call, built from a new SessionStore, logger, DateScheduler and
     * clock.
     */
    public final SettingsCoordinator store() {
      return new SettingsCoordinator(createSessionStore(), createLogger(), createTaskRunner(), createClock());
    }

    public final SettingsPresenter presenter() {
      // Worked count per presenter: createTaskRunner runs twice, once here and once in store(), so
      // two routers and two PlatformInfos; createSchedulerBridge and createSessionStore run once
      // each.
      return SettingsPresenterFactory.newInstance(fragment, createSchedulerBridge(), DaggerAppComponent.this.appSettingsProvider.get(), store(), createTaskRunner());
    }

    public final GeneralSettingsFragment injectMembers(GeneralSettingsFragment instance) {
      // Set through BaseSettingsFragmentMembersInjector, not the BaseFragmentMembersInjector the
      // other fragment injectors use.
      BaseSettingsFragmentMembersInjector.injectAndroidInjector(instance, childFragmentInjector());
      // presenter() is built only after the android injector is set.
      GeneralSettingsFragmentMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }

    @Override
    public void inject(GeneralSettingsFragment fragmentParam) {
      injectMembers(fragmentParam);
    }
  }

  public final class GeneralSettingsFragmentInjectorBuilder implements GeneralSettingsFragmentSubcomponent.Factory {
    @Override
    public GeneralSettingsFragmentSubcomponent create(GeneralSettingsFragment f) {
      Preconditions.checkNotNull(f);
      return new GeneralSettingsFragmentInjector(f);
    }
  }

  public final class TaskInjector implements TaskFragmentSubcomponent {
    public TaskInjector(TaskFragment task) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final TaskFragment injectMembers(TaskFragment instance) {
      // This injector sets only the android injector on TaskFragment.
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(TaskFragment task) {
      injectMembers(task);
    }
  }

  public final class TaskInjectorBuilder implements TaskFragmentSubcomponent.Factory {
    @Override
    public TaskFragmentSubcomponent create(TaskFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TaskInjector(instance);
    }
  }

  public final class DialogInjector implements ModalFragmentSubcomponent {
    public DialogInjector(ModalFragment dialog) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ModalFragment injectMembers(ModalFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ModalFragment dialog) {
      injectMembers(dialog);
    }
  }

  public final class DialogInjectorBuilder implements ModalFragmentSubcomponent.Factory {
    @Override
    public ModalFragmentSubcomponent create(ModalFragment instance) {
      // DialogInjectorBuilder serves ModalFragment at index 3.
      Preconditions.checkNotNull(instance);
      return new DialogInjector(instance);
    }
  }

  public final class ClientDelegateInjector implements ClientDelegateFragmentSubcomponent {
    public ClientDelegateInjector(ClientDelegateFragment delegate) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ClientDelegateFragment injectMembers(ClientDelegateFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ClientDelegateFragment delegate) {
      injectMembers(delegate);
    }
  }

  public final class ClientDelegateInjectorBuilder implements ClientDelegateFragmentSubcomponent.Factory {
    @Override
    public ClientDelegateFragmentSubcomponent create(ClientDelegateFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ClientDelegateInjector(instance);
    }
  }

  public final class AdapterInjector implements AdapterFragmentSubcomponent {
    public AdapterInjector(AdapterFragment adapter) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final AdapterFragment injectMembers(AdapterFragment instance) {
      // This injector sets only the android injector on AdapterFragment.
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(AdapterFragment adapter) {
      injectMembers(adapter);
    }
  }

  public final class AdapterInjectorBuilder implements AdapterFragmentSubcomponent.Factory {
    @Override
    public AdapterFragmentSubcomponent create(AdapterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AdapterInjector(instance);
    }
  }

  public final class HandlerInjector implements MedicineDatePickerFragmentSubcomponent {
    public HandlerInjector(MedicineDatePickerFragment handler) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final MedicineDatePickerFragment injectMembers(MedicineDatePickerFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(MedicineDatePickerFragment handler) {
      injectMembers(handler);
    }
  }

  public final class HandlerInjectorBuilder implements MedicineDatePickerFragmentSubcomponent.Factory {
    @Override
    public MedicineDatePickerFragmentSubcomponent create(MedicineDatePickerFragment instance) {
      // HandlerInjectorBuilder serves MedicineDatePickerFragment at index 6.
      Preconditions.checkNotNull(instance);
      return new HandlerInjector(instance);
    }
  }

  public final class CallbackInjector implements DatePickerFragmentSubcomponent {
    public CallbackInjector(DatePickerFragment callback) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final DatePickerFragment injectMembers(DatePickerFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(DatePickerFragment callback) {
      injectMembers(callback);
    }
  }

  public final class CallbackInjectorBuilder implements DatePickerFragmentSubcomponent.Factory {
    @Override
    public DatePickerFragmentSubcomponent create(DatePickerFragment instance) {
      // CallbackInjectorBuilder serves DatePickerFragment at index 7.
      Preconditions.checkNotNull(instance);
      return new CallbackInjector(instance);
    }
  }

  public final class ProcessorInjector implements ProcessorFragmentSubcomponent {
    public ProcessorInjector(ProcessorFragment processor) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ProcessorFragment injectMembers(ProcessorFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ProcessorFragment processor) {
      injectMembers(processor);
    }
  }

  public final class ProcessorInjectorBuilder implements ProcessorFragmentSubcomponent.Factory {
    @Override
    public ProcessorFragmentSubcomponent create(ProcessorFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProcessorInjector(instance);
    }
  }

  public final class ResolverInjector implements ResolverFragmentSubcomponent {
    public ResolverInjector(ResolverFragment resolver) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ResolverFragment injectMembers(ResolverFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ResolverFragment resolver) {
      injectMembers(resolver);
    }
  }

  public final class ResolverInjectorBuilder implements ResolverFragmentSubcomponent.Factory {
    @Override
    public ResolverFragmentSubcomponent create(ResolverFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ResolverInjector(instance);
    }
  }

  /**
   * Besides the android injector, this fragment gets the repository from repositoryProvider and a
   * DateScheduler built for this injection.
   */
  public final class RepositoryInjector implements RepositoryFragmentSubcomponent {
    public RepositoryInjector(RepositoryFragment repository) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final RepositoryFragment injectMembers(RepositoryFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The cached repository is set first; the task runner built next receives that same
      // OnboardingPrefs through its own factory.
      RepositoryFragmentMembersInjector.injectRepository(instance, DaggerAppComponent.this.repositoryProvider.get());
      // The DateScheduler is built for this injection, with its own router and PlatformInfo.
      RepositoryFragmentMembersInjector.injectTaskRunner(instance, createTaskRunner());
      return instance;
    }

    @Override
    public void inject(RepositoryFragment repository) {
      injectMembers(repository);
    }
  }

  public final class RepositoryInjectorBuilder implements RepositoryFragmentSubcomponent.Factory {
    @Override
    public RepositoryFragmentSubcomponent create(RepositoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RepositoryInjector(instance);
    }
  }

  public final class ManagerInjector implements ManagerFragmentSubcomponent {
    public ManagerInjector(ManagerFragment manager) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ManagerFragment injectMembers(ManagerFragment instance) {
      // This injector sets only the android injector on ManagerFragment.
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ManagerFragment manager) {
      injectMembers(manager);
    }
  }

  public final class ManagerInjectorBuilder implements ManagerFragmentSubcomponent.Factory {
    @Override
    public ManagerFragmentSubcomponent create(ManagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ManagerInjector(instance);
    }
  }

  public final class HelperInjector implements HelperFragmentSubcomponent {
    public HelperInjector(HelperFragment helper) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final HelperFragment injectMembers(HelperFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(HelperFragment helper) {
      injectMembers(helper);
    }
  }

  public final class HelperInjectorBuilder implements HelperFragmentSubcomponent.Factory {
    @Override
    public HelperFragmentSubcomponent create(HelperFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HelperInjector(instance);
    }
  }

  public final class PresenterInjector implements PresenterFragmentSubcomponent {
    public PresenterInjector(PresenterFragment presenter) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final PresenterFragment injectMembers(PresenterFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(PresenterFragment presenter) {
      injectMembers(presenter);
    }
  }

  public final class PresenterInjectorBuilder implements PresenterFragmentSubcomponent.Factory {
    @Override
    public PresenterFragmentSubcomponent create(PresenterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PresenterInjector(instance);
    }
  }

  public final class ControllerInjector implements ControllerFragmentSubcomponent {
    public ControllerInjector(ControllerFragment controller) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ControllerFragment injectMembers(ControllerFragment instance) {
      // This injector sets only the android injector on ControllerFragment.
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ControllerFragment controller) {
      injectMembers(controller);
    }
  }

  public final class ControllerInjectorBuilder implements ControllerFragmentSubcomponent.Factory {
    @Override
    public ControllerFragmentSubcomponent create(ControllerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ControllerInjector(instance);
    }
  }

  public final class ClientInjector implements ClientFragmentSubcomponent {
    public ClientInjector(ClientFragment client) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ClientFragment injectMembers(ClientFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ClientFragment client) {
      injectMembers(client);
    }
  }

  public final class ClientInjectorBuilder implements ClientFragmentSubcomponent.Factory {
    @Override
    public ClientFragmentSubcomponent create(ClientFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ClientInjector(instance);
    }
  }

  public final class ReminderInjector implements ReminderFragmentSubcomponent {
    public ReminderInjector(ReminderFragment reminder) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ReminderFragment injectMembers(ReminderFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ReminderFragment reminder) {
      injectMembers(reminder);
    }
  }

  public final class ReminderInjectorBuilder implements ReminderFragmentSubcomponent.Factory {
    @Override
    public ReminderFragmentSubcomponent create(ReminderFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReminderInjector(instance);
    }
  }

  public final class FeatureInjector implements FeatureFragmentSubcomponent {
    public FeatureInjector(FeatureFragment feature) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final FeatureFragment injectMembers(FeatureFragment instance) {
      // This injector sets only the android injector on FeatureFragment.
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(FeatureFragment feature) {
      injectMembers(feature);
    }
  }

  public final class FeatureInjectorBuilder implements FeatureFragmentSubcomponent.Factory {
    @Override
    public FeatureFragmentSubcomponent create(FeatureFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FeatureInjector(instance);
    }
  }

  /**
   * Injects ScheduleFragment and adds a DateScheduler after the android injector.
   */
  public final class ObserverInjector implements ScheduleFragmentSubcomponent {
    public ObserverInjector(ScheduleFragment observer) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ScheduleFragment injectMembers(ScheduleFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The DateScheduler brings its own router and PlatformInfo, built for this call.
      ScheduleFragmentMembersInjector.injectTaskRunner(instance, createTaskRunner());
      return instance;
    }

    @Override
    public void inject(ScheduleFragment observer) {
      injectMembers(observer);
    }
  }

  public final class ObserverInjectorBuilder implements ScheduleFragmentSubcomponent.Factory {
    @Override
    public ScheduleFragmentSubcomponent create(ScheduleFragment instance) {
      // ObserverInjectorBuilder serves ScheduleFragment at index 18.
      Preconditions.checkNotNull(instance);
      return new ObserverInjector(instance);
    }
  }

  public final class AlarmInjector implements AlarmFragmentSubcomponent {
    public AlarmInjector(AlarmFragment alarm) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final AlarmFragment injectMembers(AlarmFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(AlarmFragment alarm) {
      injectMembers(alarm);
    }
  }

  public final class AlarmInjectorBuilder implements AlarmFragmentSubcomponent.Factory {
    @Override
    public AlarmFragmentSubcomponent create(AlarmFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AlarmInjector(instance);
    }
  }

  public final class ListenerInjector implements ListenerFragmentSubcomponent {
    public ListenerInjector(ListenerFragment listener) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ListenerFragment injectMembers(ListenerFragment instance) {
      // This injector sets only the android injector on ListenerFragment.
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ListenerFragment listener) {
      injectMembers(listener);
    }
  }

  public final class ListenerInjectorBuilder implements ListenerFragmentSubcomponent.Factory {
    @Override
    public ListenerFragmentSubcomponent create(ListenerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ListenerInjector(instance);
    }
  }

  public final class ViewInjector implements ViewFragmentSubcomponent {
    public ViewInjector(ViewFragment view) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ViewFragment injectMembers(ViewFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(ViewFragment view) {
      injectMembers(view);
    }
  }

  public final class ViewInjectorBuilder implements ViewFragmentSubcomponent.Factory {
    @Override
    public ViewFragmentSubcomponent create(ViewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ViewInjector(instance);
    }
  }

  public final class ProviderInjector implements MealTimeFragmentSubcomponent {
    public ProviderInjector(MealTimeFragment provider) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final MealTimeFragment injectMembers(MealTimeFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(MealTimeFragment provider) {
      injectMembers(provider);
    }
  }

  public final class ProviderInjectorBuilder implements MealTimeFragmentSubcomponent.Factory {
    @Override
    public MealTimeFragmentSubcomponent create(MealTimeFragment instance) {
      // ProviderInjectorBuilder serves MealTimeFragment at index 22.
      Preconditions.checkNotNull(instance);
      return new ProviderInjector(instance);
    }
  }

  /**
   * Injects MedicineEditorFragment: the android injector first, then a SecondaryScheduler and a TaskRunner.
   */
  public final class WorkerInjector implements MedicineEditorFragmentSubcomponent {
    public WorkerInjector(MedicineEditorFragment worker) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final MedicineEditorFragment injectMembers(MedicineEditorFragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The SecondaryScheduler comes before the DateScheduler here, the opposite of
      // ServiceBridgeInjector and ConfigurationInjector.
      MedicineEditorFragmentMembersInjector.injectSchedulerBridge(instance, createSchedulerBridge());
      MedicineEditorFragmentMembersInjector.injectTaskRunner(instance, createTaskRunner());
      return instance;
    }

    @Override
    public void inject(MedicineEditorFragment worker) {
      injectMembers(worker);
    }
  }

  public final class WorkerInjectorBuilder implements MedicineEditorFragmentSubcomponent.Factory {
    @Override
    public MedicineEditorFragmentSubcomponent create(MedicineEditorFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WorkerInjector(instance);
    }
  }

  /**
   * Injects ScheduleSettings through the base-fragment injector, then a DateScheduler and a
   * SchedulerBridge, in that order.
   */
  public final class ServiceBridgeInjector implements ScheduleSettingsSubcomponent {
    public ServiceBridgeInjector(ScheduleSettings scheduleSettings) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final ScheduleSettings injectMembers(ScheduleSettings instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // injectPrimaryDate receives the DateScheduler and injectSecondaryDate, on the next line,
      // the SecondaryScheduler.
      ScheduleSettingsInjector.injectPrimaryDate(instance, createTaskRunner());
      ScheduleSettingsInjector.injectSecondaryDate(instance, createSchedulerBridge());
      return instance;
    }

    @Override
    public void inject(ScheduleSettings scheduleSettings) {
      injectMembers(scheduleSettings);
    }
  }

  public final class ServiceBridgeInjectorBuilder implements ScheduleSettingsSubcomponent.Factory {
    @Override
    public ScheduleSettingsSubcomponent create(ScheduleSettings instance) {
      Preconditions.checkNotNull(instance);
      // ServiceBridgeInjectorBuilder serves ScheduleSettings at index 24.
      return new ServiceBridgeInjector(instance);
    }
  }

  public final class ContributorInjector implements MedicineInfoFragmentSubcomponent {
    public ContributorInjector(MedicineInfoFragment contributor) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final MedicineInfoFragment injectMembers(MedicineInfoFragment instance) {
      // This injector sets only the android injector on MedicineInfoFragment.
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(MedicineInfoFragment contributor) {
      injectMembers(contributor);
    }
  }

  public final class ContributorInjectorBuilder implements MedicineInfoFragmentSubcomponent.Factory {
    @Override
    public MedicineInfoFragmentSubcomponent create(MedicineInfoFragment instance) {
      // ContributorInjectorBuilder serves MedicineInfoFragment at index 25.
      Preconditions.checkNotNull(instance);
      return new ContributorInjector(instance);
    }
  }

  /**
   * Injects MedicineMasterStep3Fragment: the android injector, then a DateScheduler and a
   * SchedulerBridge.
   */
  public final class ConfigurationInjector implements MedicineMasterStep3FragmentSubcomponent {
    public ConfigurationInjector(MedicineMasterStep3Fragment configuration) {
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    public final MedicineMasterStep3Fragment injectMembers(MedicineMasterStep3Fragment instance) {
      BaseFragmentMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Same order as ServiceBridgeInjector: DateScheduler first, then SecondaryScheduler, unlike
      // WorkerInjector's bridge-first order.
      MedicineMasterStep3FragmentMembersInjector.injectTaskRunner(instance, createTaskRunner());
      MedicineMasterStep3FragmentMembersInjector.injectSchedulerBridge(instance, createSchedulerBridge());
      return instance;
    }

    @Override
    public void inject(MedicineMasterStep3Fragment configuration) {
      injectMembers(configuration);
    }
  }

  public final class ConfigurationInjectorBuilder implements MedicineMasterStep3FragmentSubcomponent.Factory {
    @Override
    public MedicineMasterStep3FragmentSubcomponent create(MedicineMasterStep3Fragment instance) {
      // ConfigurationInjectorBuilder serves MedicineMasterStep3Fragment at index 26.
      Preconditions.checkNotNull(instance);
      return new ConfigurationInjector(instance);
    }
  }
}
