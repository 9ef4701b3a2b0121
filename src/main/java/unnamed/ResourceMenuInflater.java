/*
 * Builds menu items from a menu XML resource by walking the pull-parser events itself. inflate
 * opens the resource and calls parseMenu, which moves to the root menu tag and then feeds group
 * and item tags into a MenuItemState. That state keeps the group defaults, collects each item's
 * attributes, and adds the item at its end tag, or earlier as a sub menu when a nested menu tag
 * appears. applyAttributes then copies the collected properties onto the new item, using
 * reflection for onClick handlers, action views and action providers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.internal.view.SupportMenu;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Menu inflater that parses the menu XML itself, but only for SupportMenu instances. Every other
 * Menu is handed to the framework inflater unchanged.
 */
public class ResourceMenuInflater extends MenuInflater {
    public Context context;
    /**
     * Constructor signature used to create action views and action providers by reflection;
     * constructorParamTypes refers to the same array object.
     */
    public static final Class<?>[] contextParamTypes = new Class[]{Context.class};
    public static final Class<?>[] constructorParamTypes = contextParamTypes;
    public final Object[] constructorArgs;
    /**
     * Refers to the same single-element array as constructorArgs, whose one element is the
     * inflater's context, passed as the constructor argument.
     */
    public final Object[] constructorArgsCopy;
    /**
     * Holds the result of unwrapActivity; it is filled on the first getActivity call and reused
     * afterwards.
     */
    public Object actionProvider;

    public ResourceMenuInflater(Context context) {
        super(context);
        this.context = context;
        this.constructorArgs = new Object[]{context};
        this.constructorArgsCopy = this.constructorArgs;
    }


    public final void parseMenu(XmlPullParser parser, AttributeSet attributes,
                           Menu menu) throws IOException, XmlPullParserException {
        ResourceMenuInflater.MenuItemState state = new ResourceMenuInflater.MenuItemState(menu);
        // Skips all events before the first start tag. That tag must be menu, or a
        // RuntimeException is thrown. A document with no start tag falls through to the main loop,
        // which throws on END_DOCUMENT.
        int eventType = parser.getEventType();
        String tagName;

        do {
            if (eventType == XmlPullParser.START_TAG) {
                tagName = parser.getName();
                if (tagName.equals("menu")) {
                    // Steps past the root menu tag, so the main loop begins with the menu's first
                    // child event.
                    eventType = parser.next();
                    break;
                }

                throw new RuntimeException("Expecting menu, got " + tagName);
            }

            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        // While this flag is set, start tags are ignored until the end tag whose name equals
        // unknownTagName, so the content of unrecognised elements is skipped.
        boolean lookingForEndOfUnknownTag = false;
        String unknownTagName = null;

        boolean reachedEndOfMenu;
        for (reachedEndOfMenu = false; !reachedEndOfMenu;
             eventType = parser.next()) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (!lookingForEndOfUnknownTag) {
                        tagName = parser.getName();
                        if (tagName.equals("group")) {
                            state.readGroupAttributes(attributes);
                        } else if (tagName.equals("item")) {
                            state.readItemAttributes(attributes);
                        } else if (tagName.equals("menu")) {
                            // A nested menu becomes a sub menu of the current item, built from the
                            // item attributes read so far. addSubMenu marks the item as added, so
                            // its closing item tag does not add it a second time. The recursive
                            // call reads up to the nested closing menu tag.
                            this.parseMenu(parser, attributes, state.addSubMenu());
                        } else {
                            lookingForEndOfUnknownTag = true;
                            unknownTagName = tagName;
                        }
                    }
                default:
                    break;
                case XmlPullParser.END_TAG:
                    tagName = parser.getName();
                    if (lookingForEndOfUnknownTag && tagName.equals(unknownTagName)) {
                        lookingForEndOfUnknownTag = false;
                        unknownTagName = null;
                        break;
                    }
                    // Closing a group restores the group defaults, so later items outside it no
                    // longer inherit its id, category, order, checkability, visibility or enabled
                    // state.
                    if (tagName.equals("group")) {
                        state.resetGroup();
                    } else if (tagName.equals("item")) {
                        // Items are added at their end tag rather than their start tag, which lets
                        // a nested menu claim the item first; when the item's action provider
                        // reports a sub menu, the item is created as a sub menu instead of a plain
                        // item.
                        if (!state.isItemAdded()) {
                            if (state.actionProvider != null && state.actionProvider.hasSubMenu()) {
                                state.addSubMenu();
                            } else {
                                state.addItem();
                            }
                        }
                    } else if (tagName.equals("menu")) {
                        // Only the closing tag of this level's menu ends the loop, which returns
                        // control to the caller or to an enclosing parseMenu call.
                        reachedEndOfMenu = true;
                    }
                    break;
                case XmlPullParser.TEXT:
                    break;
                case XmlPullParser.END_DOCUMENT:
                    // Reaching the end of the document before the closing menu tag is treated as
                    // malformed XML.
                    throw new RuntimeException("Unexpected end of document");
            }
        }
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        // Only SupportMenu goes through the custom parser, which handles the extra attributes
        // such as tooltips, shortcuts modifiers and icon tint.
        if (!(menu instanceof SupportMenu)) {
            super.inflate(menuRes, menu);
        } else {
            XmlResourceParser parser = null;

            try {
                // getLayout returns an XmlResourceParser for the resource id. The finally block
                // closes it whether parsing succeeds or throws, and both checked parser exceptions
                // are rethrown as InflateException with the cause kept.
                parser = this.context.getResources().getLayout(menuRes);
                AttributeSet attr = Xml.asAttributeSet(parser);
                this.parseMenu(parser, attr, menu);
            } catch (XmlPullParserException e) {
                throw new InflateException("Error inflating menu XML", e);
            } catch (IOException e) {
                throw new InflateException("Error inflating menu XML", e);
            } finally {
                if (parser != null) {
                    parser.close();
                }

            }

        }
    }

    public Object getActivity() {
        if (this.actionProvider == null) {
            this.actionProvider = unwrapActivity(this.context);
        }
        return this.actionProvider;
    }

    public final Object unwrapActivity(Object contextObj) {
        // Strips ContextWrapper layers until an Activity is found. For example, a wrapper around
        // an Activity yields the Activity, while a chain ending in a base context that is not an
        // Activity yields that base context.
        return contextObj instanceof Activity ? contextObj : (contextObj instanceof ContextWrapper ? this.unwrapActivity(((ContextWrapper) contextObj).getBaseContext()) : contextObj);
    }

    /**
     * Calls a named public method that takes a MenuItem on the receiver when the item is clicked.
     * The method is looked up once at inflation, so a misspelt name fails with InflateException at
     * that point rather than on click.
     */
    public static class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
        public static final Class<?>[] MENU_ITEM_PARAM_TYPES = new Class[]{MenuItem.class};
        public Object receiver;
        public Method handlerMethod;

        public MenuItemClickHandler(Object receiver, String methodName) {
            this.receiver = receiver;
            Class receiverClass = receiver.getClass();

            try {
                this.handlerMethod = receiverClass.getMethod(methodName, MENU_ITEM_PARAM_TYPES);
            } catch (Exception e) {
                InflateException ex = new InflateException("Couldn't resolve menu item onClick handler " + methodName + " in class " + receiverClass.getName());
                ex.initCause(e);
                throw ex;
            }
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            try {
                // A handler that returns boolean decides the click result itself; any other return
                // type counts as handled and yields true. Reflection failures, including
                // exceptions thrown by the handler, are rethrown as RuntimeException.
                if (this.handlerMethod.getReturnType() == Boolean.TYPE) {
                    return (Boolean) this.handlerMethod.invoke(this.receiver, item);
                } else {
                    this.handlerMethod.invoke(this.receiver, item);
                    return true;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Mutable parse state shared by all tags of one menu level: the group fields hold the current
     * group defaults, and each item tag overwrites the item fields before that item is added.
     */
    public class MenuItemState {
        public char alphaShortcut;
        public int iconRes;
        public String actionViewClass;
        public int groupId;
        public int itemId;
        public int alphabeticModifiers;
        public ColorStateList iconTintList;
        public CharSequence title;
        public int numericModifiers;
        public int showAsAction;
        public CharSequence contentDescription;
        public CharSequence titleCondensed;
        public char numericShortcut;
        public Menu menu;
        public String actionProviderClass;
        public int groupCategory;
        public boolean enabled;
        public int orderInCategory;
        public String onClickMethod;
        public boolean itemAdded;
        public int checkableBehavior;
        public CharSequence tooltipText;
        public boolean checked;
        public boolean itemVisible;
        public int itemCategoryOrder;
        public boolean itemEnabled;
        public boolean visible;
        public int actionLayout;
        public PorterDuff.Mode iconTintMode;
        public int checkable;
        public ActionProvider actionProvider;

        public MenuItemState(Menu menu) {
            this.iconTintList = null;
            this.iconTintMode = null;
            this.menu = menu;
            this.resetGroup();
        }

        public void readGroupAttributes(AttributeSet attrs) {
            // Any attribute missing from the group tag falls back to 0, or to true for visible and
            // enabled, which are the same values resetGroup sets.
            TypedArray a = ResourceMenuInflater.this.context.obtainStyledAttributes(attrs, R.styleable.MenuGroup);
            this.groupId = a.getResourceId(R.styleable.MenuGroup_android_id, 0);
            this.groupCategory = a.getInt(R.styleable.MenuGroup_android_menuCategory, 0);
            this.orderInCategory = a.getInt(R.styleable.MenuGroup_android_orderInCategory, 0);
            this.checkableBehavior = a.getInt(R.styleable.MenuGroup_android_checkableBehavior, 0);
            this.visible = a.getBoolean(R.styleable.MenuGroup_android_visible, true);
            this.enabled = a.getBoolean(R.styleable.MenuGroup_android_enabled, true);
            a.recycle();
        }

        public void resetGroup() {
            this.groupId = 0;
            this.groupCategory = 0;
            this.orderInCategory = 0;
            this.checkableBehavior = 0;
            this.visible = true;
            this.enabled = true;
        }

        public void readItemAttributes(AttributeSet attrs) {
            TintTypedArray a = TintTypedArray.obtainStyledAttributes(ResourceMenuInflater.this.context, attrs, R.styleable.MenuItem);
            this.itemId = a.getResourceId(R.styleable.MenuItem_android_id, 0);
            int category = a.getInt(R.styleable.MenuItem_android_menuCategory, this.groupCategory);
            int order = a.getInt(R.styleable.MenuItem_android_orderInCategory, this.orderInCategory);
            // Packs the category into the high 16 bits and the order into the low 16 bits, each
            // falling back to the group's value. For example, category 0x20000 with order 70000
            // (0x11170) gives 0x21170, because the order is cut to its low 16 bits.
            this.itemCategoryOrder = category & -65536 | order & '\uffff';
            this.title = a.getText(R.styleable.MenuItem_android_title);
            this.titleCondensed = a.getText(R.styleable.MenuItem_android_titleCondensed);
            this.iconRes = a.getResourceId(R.styleable.MenuItem_android_icon, 0);
            // getShortcutChar keeps only the first character and maps a missing attribute to 0,
            // which means no shortcut.
            this.alphaShortcut = this.getShortcutChar(a.getString(R.styleable.MenuItem_android_alphabeticShortcut));
            this.alphabeticModifiers = a.getInt(R.styleable.MenuItem_alphabeticModifiers, 4096);
            this.numericShortcut = this.getShortcutChar(a.getString(R.styleable.MenuItem_android_numericShortcut));
            this.numericModifiers = a.getInt(R.styleable.MenuItem_numericModifiers, 4096);
            if (a.hasValue(R.styleable.MenuItem_android_checkable)) {
                this.checkable = a.getBoolean(R.styleable.MenuItem_android_checkable, false) ? 1 : 0;
            } else {
                // Without its own checkable attribute, the item takes the group's
                // checkableBehavior; applyAttributes treats 1 or more as checkable and 2 or more
                // as exclusive.
                this.checkable = this.checkableBehavior;
            }

            this.checked = a.getBoolean(R.styleable.MenuItem_android_checked, false);
            this.itemVisible = a.getBoolean(R.styleable.MenuItem_android_visible, this.visible);
            this.itemEnabled = a.getBoolean(R.styleable.MenuItem_android_enabled, this.enabled);
            // -1 marks an absent value, and applyAttributes only calls setShowAsAction for values
            // of 0 or greater.
            this.showAsAction = a.getInt(R.styleable.MenuItem_showAsAction, -1);
            this.onClickMethod = a.getString(R.styleable.MenuItem_android_onClick);
            this.actionLayout = a.getResourceId(R.styleable.MenuItem_actionLayout, 0);
            this.actionViewClass = a.getString(R.styleable.MenuItem_actionViewClass);
            this.actionProviderClass = a.getString(R.styleable.MenuItem_actionProviderClass);
            boolean hasActionProvider = this.actionProviderClass != null;
            // An action provider is only created when neither an action layout nor an action view
            // class is given; if creation fails, instantiate logs the failure and the provider is
            // null.
            if (hasActionProvider && this.actionLayout == 0 && this.actionViewClass == null) {
                this.actionProvider = (ActionProvider) this.instantiate(this.actionProviderClass, ResourceMenuInflater.constructorParamTypes, ResourceMenuInflater.this.constructorArgsCopy);
            } else {
                this.actionProvider = null;
            }

            this.contentDescription = a.getText(R.styleable.MenuItem_contentDescription);
            this.tooltipText = a.getText(R.styleable.MenuItem_tooltipText);
            // Both tint fields are cleared when the attribute is absent, so one item's tint is not
            // carried over to the next item.
            if (a.hasValue(R.styleable.MenuItem_iconTintMode)) {
                this.iconTintMode = DrawableUtils.parseTintMode(a.getInt(R.styleable.MenuItem_iconTintMode, -1), this.iconTintMode);
            } else {
                this.iconTintMode = null;
            }

            if (a.hasValue(R.styleable.MenuItem_iconTint)) {
                this.iconTintList = a.getColorStateList(R.styleable.MenuItem_iconTint);
            } else {
                this.iconTintList = null;
            }

            a.recycle();
            // Cleared so that the closing item tag adds this item, unless a nested menu has
            // already done so.
            this.itemAdded = false;
        }

        public final char getShortcutChar(String shortcutString) {
            return shortcutString == null ? 0 : shortcutString.charAt(0);
        }

        public final void applyAttributes(MenuItem instance) {
            instance.setChecked(this.checked).setVisible(this.itemVisible).setEnabled(this.itemEnabled).setCheckable(this.checkable >= 1).setTitleCondensed(this.titleCondensed).setIcon(this.iconRes);
            if (this.showAsAction >= 0) {
                instance.setShowAsAction(this.showAsAction);
            }

            if (this.onClickMethod != null) {
                // Handlers are resolved against getActivity, and a restricted context rejects
                // onClick with IllegalStateException before any lookup.
                if (ResourceMenuInflater.this.context.isRestricted()) {
                    throw new IllegalStateException("The android:onClick attribute cannot be used within a restricted context");
                }

                instance.setOnMenuItemClickListener(new ResourceMenuInflater.MenuItemClickHandler(ResourceMenuInflater.this.getActivity(), this.onClickMethod));
            }

            boolean isCompatMenuItem = instance instanceof MenuItemImpl;
            MenuItemImpl compatInstance = null;
            if (isCompatMenuItem) {
                compatInstance = (MenuItemImpl) instance;
            }

            // Exclusive checking is applied only to MenuItemImpl and MenuItemWrapperICS; other item
            // types ignore it.
            if (this.checkable >= 2) {
                if (isCompatMenuItem) {
                    ((MenuItemImpl) instance).setExclusiveCheckable(true);
                } else if (instance instanceof MenuItemWrapperICS) {
                    ((MenuItemWrapperICS) instance).setExclusiveCheckable(true);
                }
            }

            boolean actionViewSpecified = false;
            // An action view class takes precedence: when one is given, actionLayout is not
            // applied even if it is set.
            if (this.actionViewClass != null) {
                View actionView = (View) this.instantiate(this.actionViewClass, ResourceMenuInflater.contextParamTypes, ResourceMenuInflater.this.constructorArgs);
                instance.setActionView(actionView);
                actionViewSpecified = true;
            }

            if (this.actionLayout > 0 && !actionViewSpecified) {
                instance.setActionView(this.actionLayout);
            }

            // The provider and tints are only set when present, while the description, tooltip and
            // both shortcuts are always written, including null or 0 values.
            if (this.actionProvider != null) MenuItemCompat.setActionProvider(instance, this.actionProvider);
            MenuItemCompat.setContentDescription(instance, this.contentDescription);
            MenuItemCompat.setTooltipText(instance, this.tooltipText);
            MenuItemCompat.setAlphabeticShortcut(instance, this.alphaShortcut, this.alphabeticModifiers);
            MenuItemCompat.setNumericShortcut(instance, this.numericShortcut, this.numericModifiers);
            if (this.iconTintMode != null) MenuItemCompat.setIconTintMode(instance, this.iconTintMode);
            if (this.iconTintList != null) MenuItemCompat.setIconTintList(instance, this.iconTintList);
        }

        public void addItem() {
            this.itemAdded = true;
            // menu.add receives the packed category and order value from readItemAttributes,
            // together with the group id.
            this.applyAttributes(this.menu.add(this.groupId, this.itemId, this.itemCategoryOrder, this.title));
        }

        public SubMenu addSubMenu() {
            this.itemAdded = true;
            SubMenu subMenu = this.menu.addSubMenu(this.groupId, this.itemId, this.itemCategoryOrder, this.title);
            // The sub menu's header item receives the same attributes as a plain item, and the sub
            // menu is returned so parseMenu can fill it recursively.
            this.applyAttributes(subMenu.getItem());
            return subMenu;
        }

        public boolean isItemAdded() {
            return this.itemAdded;
        }


        public final <T> T instantiate(String className, Class<?>[] constructorSignature, Object[] arguments) {
            try {
                // Loads the class through the context's class loader without running its static
                // initializers until the public constructor matching the signature is invoked. Any
                // failure is logged and null is returned, so callers can receive null.
                Class<?> e =  Class.forName(className, false, ResourceMenuInflater.this.context.getClassLoader());
                Constructor<?> constructor = e.getConstructor(constructorSignature);
                constructor.setAccessible(true);
                return (T) constructor.newInstance(arguments);
            } catch (Exception ex) {
                String msg = "Cannot instantiate class: " + className;
                Log.w("ResourceMenuInflater", msg, ex);
                return null;
            }
        }
    }
}
