/*
 * Checks that a parameter is non-null. When it is null, throws a NullPointerException whose
 * message names the receiving method and whose stack trace begins below this class's frames.
 * checkNotNullParameter calls throwParameterIsNull, which builds the message and then trims the
 * trace.
 */
package unnamed;

import java.util.Arrays;

public class Intrinsics {

	public static void checkNotNullParameter(Object value, String paramName) {
		if (value == null) {
			throwParameterIsNull(paramName);
		}
	}

	public static void throwParameterIsNull(String parameterName) {
		NullPointerException e = new NullPointerException(getParameterIsNullMessage(parameterName));
		throw (NullPointerException) sanitizeStackTrace(e);
	}

	/**
	 * Index 4 relies on the chain checkNotNullParameter, throwParameterIsNull, this method, with
	 * getStackTrace itself at index 0. Calling this method by any other path reads a different
	 * frame.
	 */
	public static String getParameterIsNullMessage(String parameterName) {
		// frame of the method that received the null parameter
		StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
		return "Parameter specified as non-null is null: " +
				"method " + caller.getClassName() +
				"." + caller.getMethodName() +
				", parameter " + parameterName;
	}

	public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
		return sanitizeStackTrace(throwable, Intrinsics.class.getName());
	}


	public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
		StackTraceElement[] stackTrace = throwable.getStackTrace();
		int size = stackTrace.length;

		// Keeps the last matching index, so every frame up to the deepest one of the dropped class
		// is cut. With no match, -1 copies the whole trace.
		int lastIntrinsic = -1;
		for (int i = 0; i < size; i++) {
			if (classNameToDrop.equals(stackTrace[i].getClassName())) {
				lastIntrinsic = i;
			}
		}

		StackTraceElement[] newStackTrace =
				Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size);
		throwable.setStackTrace(newStackTrace);
		return throwable;
	}
}
