/*
 * Ties image-load requests to a lifecycle. The manager registers itself with the given Lifecycle,
 * so start resumes, stop pauses and destroy clears the requests in its RequestTracker. It also
 * registers a connectivity monitor that restarts requests when the network returns. Request
 * builders come from buildTypedRequest or ModelTypeBuilder, and each new builder passes through
 * the RequestRegistry, which forwards it to the optional RequestRegistrationListener.
 * pauseRequests and resumeRequests assert that they run on the main thread.
 */
package unnamed;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;

public class RequestManager implements LifecycleListener {
  public final Context context;
  public final Lifecycle treeNode;
  public final RequestTracker requestTracker;
  public final Glide glide;
  /**
   * Shared by every builder created here; it reports each new builder to listener when one is set.
   */
  public final RequestRegistry targetTracker = new RequestRegistry();
  /**
   * May stay null, in which case registrations are not reported anywhere.
   */
  public RequestRegistrationListener listener;

  public interface RequestRegistrationListener {
    <T> void register(RequestBuilder<T, ?, ?, ?> request);
  }

  public RequestManager(Context context, Lifecycle treeNode, RequestFactory requestFactory) {
    this(context, treeNode, requestFactory, new RequestTracker(), new ConnectivityMonitorFactory());
  }

  public RequestManager(Context context, final Lifecycle treeNode, RequestFactory requestFactory,
                        RequestTracker requestTracker, ConnectivityMonitorFactory connectivityMonitorFactory) {
    // Only the application context is stored, so the manager does not keep an activity alive;
    // Glide.get and the connectivity monitor still receive the context that was passed in.
    this.context = context.getApplicationContext();
    this.treeNode = treeNode;
    this.requestTracker = requestTracker;
    glide = Glide.get(context);

    ConnectivityMonitor connectivityMonitor =
            connectivityMonitorFactory.build(context, new ConnectivityChangeListener(requestTracker));

    // listeners must be added on the main thread
    if (ThreadUtil.isOnBackgroundThread()) {
      // On a background thread, adding this manager is posted to the main looper, so lifecycle
      // callbacks can reach it only after that message runs.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          treeNode.addListener(RequestManager.this);
        }
      });
    } else {
      treeNode.addListener(this);
    }

    // Unlike the manager itself, the connectivity monitor is added at once, on whatever thread the
    // constructor runs on.
    treeNode.addListener(connectivityMonitor);
  }

  public void pauseRequests() {
    ThreadUtil.assertMainThread();
    requestTracker.pauseAllRequests();
  }

  public void resumeRequests() {
    ThreadUtil.assertMainThread();
    requestTracker.resumeRequests();
  }

  @Override
  public void onStart() {
    resumeRequests();
  }

  @Override
  public void onStop() {
    pauseRequests();
  }

  @Override
  public void onDestroy() {
    // Destroy clears the tracked requests instead of pausing them, since no later start will
    // resume them.
    requestTracker.clearRequests();
  }

  public void trimMemory(int level) {
    glide.trimMemory(level);
  }

  public void clearMemory() {
    glide.a_8();
  }

  public static class ConnectivityChangeListener implements ConnectivityMonitor.ConnectivityListener {
    public final RequestTracker tracker;

    public ConnectivityChangeListener(RequestTracker tracker) {
      this.tracker = tracker;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
      // Losing the connection does nothing; only a regained connection restarts requests through
      // the tracker.
      if (isConnected) {
        tracker.restartRequests();
      }
    }
  }

  public <A, T> ModelTypeBuilder<A, T> buildModelRequest(ModelLoader<A, T> modelLoader, Class<T> dataClass) {
    return new ModelTypeBuilder<A, T>(modelLoader, dataClass);
  }

  public DrawableTypeRequest<File> loadFile(File file) {
    DrawableRequestBuilder fileRequest = asFile();
    fileRequest.load(file);
    // The return value of load is ignored, and the object from asFile is cast back and returned.
    return (DrawableTypeRequest) fileRequest;
  }

  public DrawableTypeRequest<File> asFile() {
    return buildTypedRequest(File.class);
  }

  public static Class getRawClass(Object object) {
    return getClassOf(object);
  }

  public final <T> DrawableTypeRequest<T> buildTypedRequest(Class<T> modelClass) {
    ModelLoader<T, InputStream> streamModelLoader = Glide.b(modelClass, context);
    ModelLoader<T, ParcelFileDescriptor> fileDescriptorModelLoader = Glide.a(modelClass, context);

    // Throws only when a non-null class has neither a stream loader nor a file-descriptor loader;
    // a null class, or one with at least one of the two loaders, passes.
    if (modelClass != null && streamModelLoader == null && fileDescriptorModelLoader == null) {
      throw new IllegalArgumentException("Unknown type " + modelClass + ". You must provide a Model of a type for"
          + " which there is a registered ModelLoader, if you are using a custom model, you must first call"
          + " Glide#register with a ModelLoaderFactory for your custom model class");
    }

    RequestRegistry targetTracker = this.targetTracker;
    RequestRegistry requestRegistry = targetTracker;

    // The same registry is given to the request and then used to register it, so the listener sees
    // the request before it is returned.
    DrawableTypeRequest<T> result = new DrawableTypeRequest<T>(modelClass, streamModelLoader, fileDescriptorModelLoader,
        context, glide, requestTracker, treeNode, requestRegistry);
    targetTracker.register(result);
    return result;
  }

  public final class ModelTypeBuilder<A, T> {
    public final ModelLoader<A, T> loader;
    public final Class<T> modelClass;

    public ModelTypeBuilder(ModelLoader<A, T> loader, Class<T> modelClass) {
      this.loader = loader;
      this.modelClass = modelClass;
    }

    public ModelTypeBuilder<A, T>.ModelRequestBuilder load(A model) {
      return new ModelRequestBuilder(model);
    }

    public final class ModelRequestBuilder {
      public final A model;
      public final boolean isModelSet;
      public final Class<A> modelClass;

      public ModelRequestBuilder(A model) {
        // isModelSet is set to true on this only path, so buildRequest always calls load with the
        // stored model.
        isModelSet = true;

        this.model = model;
        // The model's runtime class, or null when the model is null.
        modelClass = (Class<A>) getRawClass(model);
      }

      public <Z> GlideLoaderBuilder<A, T, Z> buildRequest(Class<Z> resourceClass) {
        RequestRegistry targetTracker = RequestManager.this.targetTracker;
        RequestRegistry requestRegistry = targetTracker;

        GlideLoaderBuilder<A, T, Z> result =
                new GlideLoaderBuilder<A, T, Z>(context, glide, modelClass, loader, ModelTypeBuilder.this.modelClass, resourceClass,
                        requestTracker, treeNode, requestRegistry);
        targetTracker.register(result);
        if (isModelSet) {
          result.load((A) model);
        }

        return result;
      }
    }
  }

  public static <T> Class<T> getClassOf(T object) {
    Class<T> result = object != null ? (Class<T>) object.getClass() : null;
    return result;
  }

  public class RequestRegistry {

    /**
     * Returns the request it was given, so a caller can register a request and keep using it in
     * one expression; with no listener, the call simply passes the request through.
     */
    public <A, X extends RequestBuilder<A, ?, ?, ?>> X register(X request) {
      if (listener != null) {
        listener.register(request);
      }

      return request;
    }
  }

}
