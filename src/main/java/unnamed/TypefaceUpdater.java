/*
 * Adapts a ResourcesCompat font callback to a single TypefaceCallback. It keeps a default typeface
 * for the failure case and a flag that stops delivery once set.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Passes the retrieved typeface, or the default one on failure, to a callback unless cancelled. */
public final class TypefaceUpdater extends ResourcesCompat.FontCallback {

    final public TypefaceCallback callback;

    final public Typeface typeface;

    /**
     * Once cancel sets it, it stays true; it is checked only at delivery, so cancelling after
     * delivery has no effect.
     */
    public boolean cancelled;

    /** Receives the typeface to apply. */
    public interface TypefaceCallback {
        void onTypefaceApplied(final Typeface typeface);
    }

    public TypefaceUpdater(final TypefaceCallback callback, final Typeface defaultTypeface) {
        this.typeface = defaultTypeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(final Typeface fallbackTypeface) {
        applyTypeface(fallbackTypeface);
    }

    @Override
    public void onFontRetrievalFailed(final int reason) {
        // The failure reason is ignored, and the constructor's default typeface is delivered
        // instead.
        applyTypeface(this.typeface);
    }

    public void cancel() {
        this.cancelled = true;
    }

    public final void applyTypeface(final Typeface typeface) {
        if(this.cancelled) {
            return;
        }
        callback.onTypefaceApplied(typeface);
    }
}
