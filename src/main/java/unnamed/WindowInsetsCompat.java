package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.DisplayCutoutCompat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Class that encapsulates, amongst other things, information of screen areas that may be obscured
 * by screen decorations, for example status or navigation bars.
 */
public class WindowInsetsCompat {
	/**
	 * Chosen by SDK level and source. Every constructor assigns it on all branches, so it is never
	 * null.
	 */
	public final ImplBase impl;

	/**
	 * Builder for {@link WindowInsetsCompat} instances.
	 */
	public static final class Builder {
		public final BuilderBase impl;

		/**
		 * Constructs a new {@link Builder}.
		 */
		public Builder() {
			// Picks the richest builder the running SDK supports: the platform builder from 29,
			// reflective copying from 20, otherwise a no-op.
			if (Build.VERSION.SDK_INT >= 29) {
				impl = new BuilderApi29();
			} else if (Build.VERSION.SDK_INT >= 20) {
				impl = new BuilderApi20();
			} else {
				impl = new BuilderBase();
			}
		}

		/**
		 * Constructs a new {@link Builder} from a given {@link WindowInsetsCompat} source.
		 *
		 * @param insets The source from which the {@link Builder} will be pre-populated.
		 */
		public Builder(WindowInsetsCompat insets) {
			if (Build.VERSION.SDK_INT >= 29) {
				impl = new BuilderApi29(insets);
			} else if (Build.VERSION.SDK_INT >= 20) {
				impl = new BuilderApi20(insets);
			} else {
				impl = new BuilderBase(insets);
			}
		}

		/**
		 * Sets the system window insets in pixels.
		 *
		 * @param systemWindowInsets The new system window insets in pixels.
		 *
		 * @return itself
		 */
		public Builder setSystemWindowInsets(Insets systemWindowInsets) {
			impl.setSystemWindowInsets(systemWindowInsets);
			return this;
		}

		/**
		 * Builds a {@link WindowInsetsCompat} instance.
		 *
		 * @return a {@link WindowInsetsCompat} instance
		 */
		public WindowInsetsCompat build() {
			return impl.build();
		}
	}

	/**
	 * Reflection results are cached in static fields. The fetched flags make each lookup run at
	 * most once per process, even when it fails.
	 */
	public static class BuilderApi20 extends BuilderBase {
		public static boolean fieldFetched = false;
		public static Field CONSUMED_FIELD = null;
		public static boolean constructorFetched = false;
		public static Constructor<WindowInsets> CONSUMED_CONSTRUCTOR = null;

		public WindowInsets insets;

		public BuilderApi20() {
			insets = createConsumedInsets();
		}

		/**
		 * Starts from the source's platform insets. setSystemWindowInsets replaces this.insets
		 * with a new object rather than changing it.
		 */
		public BuilderApi20(WindowInsetsCompat insets) {
			this.insets = insets.toWindowInsets();
		}

		@Override
		public void setSystemWindowInsets(Insets systemWindowInsets) {
			// insets is null when no consumed instance could be created or the source had no
			// platform insets; the call is then ignored.
			if (this.insets != null) {
				this.insets = this.insets.replaceSystemWindowInsets(
						systemWindowInsets.left, systemWindowInsets.top,
						systemWindowInsets.right, systemWindowInsets.bottom);
			}
		}

		@Override
		public WindowInsetsCompat build() {
			return WindowInsetsCompat.toWindowInsetsCompat(this.insets);
		}

		/**
		 * Creates consumed insets through reflection on {@link WindowInsets}.
		 *
		 * @return a consumed {@link WindowInsets} object, or null if none could be created.
		 */
		public static WindowInsets createConsumedInsets() {
			// Tries the declared static CONSUMED instance first and copies it. Otherwise it falls
			// back to the Rect constructor with an empty rect.
			if (!fieldFetched) {
				try {
					CONSUMED_FIELD = WindowInsets.class.getDeclaredField("CONSUMED");
				} catch (ReflectiveOperationException ignored) {
					// Ignore
				}
				fieldFetched = true;
			}
			if (CONSUMED_FIELD != null) {
				try {
					final WindowInsets consumed = (WindowInsets) CONSUMED_FIELD.get(null);
					if (consumed != null) {
						return new WindowInsets(consumed);
					}
				} catch (ReflectiveOperationException ignored) {
					// Ignore
				}
			}

			if (!constructorFetched) {
				try {
					CONSUMED_CONSTRUCTOR = WindowInsets.class.getConstructor(Rect.class);
				} catch (ReflectiveOperationException ignored) {
					// Ignore
				}
				constructorFetched = true;
			}
			if (CONSUMED_CONSTRUCTOR != null) {
				try {
					return CONSUMED_CONSTRUCTOR.newInstance(new Rect());
				} catch (ReflectiveOperationException ignored) {
					// Ignore
				}
			}

			// Null when neither route works, leaving the builder without platform insets.
			return null;
		}
	}

	public static class BuilderApi29 extends BuilderBase {
		public final WindowInsets.Builder builder;

		public BuilderApi29() {
			builder = new WindowInsets.Builder();
		}

		/**
		 * A source without platform insets (ImplBase) starts from an empty platform builder
		 * instead.
		 */
		public BuilderApi29(WindowInsetsCompat insets) {
			final WindowInsets platformInsets = insets.toWindowInsets();
			if (platformInsets != null) {
				builder = new WindowInsets.Builder(platformInsets);
			} else {
				builder = new WindowInsets.Builder();
			}
		}

		@Override
		public void setSystemWindowInsets(Insets systemWindowInsets) {
			builder.setSystemWindowInsets(systemWindowInsets.toPlatformInsets());
		}

		@Override
		public WindowInsetsCompat build() {
			return WindowInsetsCompat.toWindowInsetsCompat(builder.build());
		}
	}

	/**
	 * Fallback below SDK 20: setters do nothing and build returns the host as is.
	 */
	public static class BuilderBase {
		public final WindowInsetsCompat host;

		public BuilderBase() {
			// A null source yields an ImplBase, whose insets are all Insets.NONE.
			this(new WindowInsetsCompat((WindowInsetsCompat) null));
		}

		public BuilderBase(WindowInsetsCompat host) {
			this.host = host;
		}

		public void setSystemWindowInsets(Insets systemWindowInsets) {
			// Empty implementation.
		}

		public WindowInsetsCompat build() {
			return host;
		}
	}

	/**
	 * Wraps platform insets from SDK 20. System window insets are converted once and cached.
	 */
	public static class Impl20 extends ImplBase {
		public final WindowInsets platformInsets;
		public Insets systemWindowInsets = null;

		public Impl20(WindowInsetsCompat host, WindowInsets insets) {
			super(host);
			this.platformInsets = insets;
		}

		public Impl20(WindowInsetsCompat host, Impl20 impl) {
			// Copies the platform object for the new host. The cached Insets is not carried over
			// and is rebuilt on demand.
			this(host, new WindowInsets(impl.platformInsets));
		}

		@Override
		public final Insets getSystemWindowInsets() {
			// Caching holds because platformInsets is final and WindowInsets values do not change.
			if (systemWindowInsets == null) {
				systemWindowInsets = Insets.of(
						platformInsets.getSystemWindowInsetLeft(),
						platformInsets.getSystemWindowInsetTop(),
						platformInsets.getSystemWindowInsetRight(),
						platformInsets.getSystemWindowInsetBottom());
			}
			return systemWindowInsets;
		}

		@Override
		public boolean isRound() {
			return platformInsets.isRound();
		}
	}

	/**
	 * From SDK 21 adds consumed state, stable insets and consume operations. Each consume returns
	 * a new wrapper.
	 */
	public static class Impl21 extends Impl20 {
		public Insets stableInsets = null;

		public Impl21(WindowInsetsCompat host, WindowInsets insets) {
			super(host, insets);
		}

		public Impl21(WindowInsetsCompat host, Impl21 impl) {
			super(host, impl);
		}

		@Override
		public boolean isConsumed() {
			return platformInsets.isConsumed();
		}

		@Override
		public WindowInsetsCompat consumeStableInsets() {
			return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeStableInsets());
		}

		@Override
		public WindowInsetsCompat consumeSystemWindowInsets() {
			return WindowInsetsCompat.toWindowInsetsCompat(
					platformInsets.consumeSystemWindowInsets());
		}

		@Override
		public final Insets getStableInsets() {
			if (stableInsets == null) {
				stableInsets = Insets.of(
						platformInsets.getStableInsetLeft(),
						platformInsets.getStableInsetTop(),
						platformInsets.getStableInsetRight(),
						platformInsets.getStableInsetBottom());
			}
			return stableInsets;
		}
	}

	/**
	 * From SDK 28 adds the display cutout. Equality and hash come from the platform insets alone,
	 * not from the getters.
	 */
	public static class Impl28 extends Impl21 {
		public Impl28(WindowInsetsCompat host, WindowInsets insets) {
			super(host, insets);
		}

		public Impl28(WindowInsetsCompat host, Impl28 impl) {
			super(host, impl);
		}

		@Override
		public WindowInsetsCompat consumeDisplayCutout() {
			return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeDisplayCutout());
		}

		@Override
		public DisplayCutoutCompat getDisplayCutout() {
			// DisplayCutoutCompat.wrap is not public; the library's own WindowInsetsCompat wraps it.
			return androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(platformInsets).getDisplayCutout();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Impl28)) {
				return false;
			}
			final Impl28 that = (Impl28) o;
			return Objects.equals(platformInsets, that.platformInsets);
		}

		@Override
		public int hashCode() {
			return platformInsets.hashCode();
		}
	}

	/**
	 * Used from SDK 29 and adds no behaviour beyond Impl28.
	 */
	public static class Impl30 extends Impl28 {
		public Impl30(WindowInsetsCompat host, WindowInsets insets) {
			super(host, insets);
		}

		public Impl30(WindowInsetsCompat host, Impl30 impl) {
			super(host, impl);
		}
	}

	/**
	 * Value-less fallback: not round, not consumed, all insets Insets.NONE and no cutout. Consume
	 * calls return the same host.
	 */
	public static class ImplBase {
		public final WindowInsetsCompat host;

		public ImplBase(WindowInsetsCompat host) {
			this.host = host;
		}

		public boolean isRound() {
			return false;
		}

		public boolean isConsumed() {
			return false;
		}

		public WindowInsetsCompat consumeStableInsets() {
			return host;
		}

		public WindowInsetsCompat consumeSystemWindowInsets() {
			return host;
		}

		public WindowInsetsCompat consumeDisplayCutout() {
			return host;
		}

		public Insets getStableInsets() {
			return Insets.NONE;
		}

		public Insets getSystemWindowInsets() {
			return Insets.NONE;
		}

		public DisplayCutoutCompat getDisplayCutout() {
			return null;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ImplBase)) {
				return false;
			}
			final ImplBase that = (ImplBase) o;
			// Compares through the getters, so impls with equal values match. hashCode uses the
			// same five values to stay consistent.
			return isRound() == that.isRound()
					&& isConsumed() == that.isConsumed()
					&& ObjectsCompat.equals(getSystemWindowInsets(), that.getSystemWindowInsets())
					&& ObjectsCompat.equals(getStableInsets(), that.getStableInsets())
					&& ObjectsCompat.equals(getDisplayCutout(), that.getDisplayCutout());
		}

		@Override
		public int hashCode() {
			return ObjectsCompat.hash(isRound(), isConsumed(), getSystemWindowInsets(),
					getStableInsets(), getDisplayCutout());
		}
	}

	static {
		final WindowInsetsCompat consumed = new WindowInsetsCompat.Builder().build()
				.consumeDisplayCutout()
				.consumeStableInsets()
				.consumeSystemWindowInsets();
	}

	/**
	 * Constructs a new {@link WindowInsetsCompat} from the given source.
	 *
	 * @param insets a source {@link WindowInsetsCompat}, may be null
	 */
	public WindowInsetsCompat(WindowInsetsCompat insets) {
		if (insets != null) {
			// Keeps the most specific impl that both the SDK and the source support. Anything
			// else, or a null source, becomes ImplBase and loses all values.
			if (Build.VERSION.SDK_INT >= 29 && insets.impl instanceof Impl30) {
				impl = new Impl30(this, (Impl30) insets.impl);
			} else if (Build.VERSION.SDK_INT >= 28 && insets.impl instanceof Impl28) {
				impl = new Impl28(this, (Impl28) insets.impl);
			} else if (Build.VERSION.SDK_INT >= 21 && insets.impl instanceof Impl21) {
				impl = new Impl21(this, (Impl21) insets.impl);
			} else if (Build.VERSION.SDK_INT >= 20 && insets.impl instanceof Impl20) {
				impl = new Impl20(this, (Impl20) insets.impl);
			} else {
				impl = new ImplBase(this);
			}
		} else {
			impl = new ImplBase(this);
		}
	}

	public WindowInsetsCompat(final WindowInsets insets) {
		// Below SDK 20 the given insets are ignored and the result reports no insets.
		if (Build.VERSION.SDK_INT >= 29) {
			impl = new Impl30(this, insets);
		} else if (Build.VERSION.SDK_INT >= 28) {
			impl = new Impl28(this, insets);
		} else if (Build.VERSION.SDK_INT >= 21) {
			impl = new Impl21(this, insets);
		} else if (Build.VERSION.SDK_INT >= 20) {
			impl = new Impl20(this, insets);
		} else {
			impl = new ImplBase(this);
		}
	}

	/**
	 * Wraps a {@link WindowInsets} in a {@link WindowInsetsCompat}.
	 *
	 * @param insets the insets to wrap
	 * @return the {@link WindowInsetsCompat} wrapper around the given {@code insets}
	 */
	public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
		InsetsChecks.checkNotNull(insets);
		return new WindowInsetsCompat((WindowInsets) insets);
	}

	/**
	 * Null for ImplBase, that is below SDK 20 or after copying from a value-less source.
	 */
	public WindowInsets toWindowInsets() {
		if (impl instanceof Impl20) {
			return ((Impl20) impl).platformInsets;
		} else {
			return null;
		}
	}

	/**
	 * Returns the left system window inset in pixels.
	 *
	 * @return The left system window inset in pixels.
	 */
	public int getLeft() {
		return getSystemWindowInsets().left;
	}

	/**
	 * Returns the right system window inset in pixels.
	 *
	 * @return The right system window inset in pixels.
	 */
	public int getRight() {
		return getSystemWindowInsets().right;
	}

	/**
	 * Returns the top system window inset in pixels.
	 *
	 * @return The top system window inset in pixels.
	 */
	public int getTop() {
		return getSystemWindowInsets().top;
	}

	/**
	 * Returns the bottom system window inset in pixels.
	 *
	 * @return The bottom system window inset in pixels.
	 */
	public int getBottom() {
		return getSystemWindowInsets().bottom;
	}

	/**
	 * Returns the system window insets in pixels.
	 *
	 * @return The system window insets in pixels.
	 */
	public Insets getSystemWindowInsets() {
		return impl.getSystemWindowInsets();
	}

	/**
	 * Returns {@code true} if this {@link WindowInsetsCompat} instance has been consumed.
	 *
	 * @return {@code true} if the insets have been consumed.
	 */
	public boolean isConsumed() {
		return impl.isConsumed();
	}

	/**
	 * Consumes the system window insets.
	 *
	 * @return A {@link WindowInsetsCompat} with the system window insets consumed.
	 */
	public WindowInsetsCompat consumeSystemWindowInsets() {
		return impl.consumeSystemWindowInsets();
	}

	/**
	 * Returns the {@link WindowInsetsCompat} with the stable insets consumed.
	 *
	 * @return A {@link WindowInsetsCompat} with the stable insets consumed.
	 */
	public WindowInsetsCompat consumeStableInsets() {
		return impl.consumeStableInsets();
	}

	/**
	 * Consumes the display cutout if there is one.
	 *
	 * @return A {@link WindowInsetsCompat} with the display cutout consumed or
	 * unchanged if there is no cutout.
	 */
	public WindowInsetsCompat consumeDisplayCutout() {
		return impl.consumeDisplayCutout();
	}

	/**
	 * Returns a copy of this {@link WindowInsetsCompat} with the system window insets
	 * replaced with the given values.
	 *
	 * @return A new {@link WindowInsetsCompat} with the insets replaced accordingly.
	 */
	@Deprecated
	public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
		// Below SDK 20 the base builder returns this same instance unchanged. From 20, a new
		// instance carries the replaced values.
		return new Builder(this).setSystemWindowInsets(Insets.of(left, top, right, bottom))
				.build();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof WindowInsetsCompat)) {
			return false;
		}
		WindowInsetsCompat other = (WindowInsetsCompat) o;
		// Equality is delegated to the impls, so instances wrapping equal platform insets compare
		// equal.
		return ObjectsCompat.equals(impl, other.impl);
	}

	@Override
	public int hashCode() {
		return impl == null ? 0 : impl.hashCode();
	}
}
