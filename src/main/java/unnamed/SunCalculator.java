package unnamed;

/**
 * An object that lets you get the time the sun rises and sets given a date in millisecond and a location.
 */
public class SunCalculator {

    /**
     * getInstance hands out this one shared object, so each computeSunTimes call overwrites the
     * previous results.
     */
    public static SunCalculator instance;
    // output values
    public int polarState;
    public long sunsetMillis;
    public long sunriseMillis;

    // method returning instance (singleton)
    public static SunCalculator getInstance() {
        if (instance == null) {
            instance = new SunCalculator();
        }
        return instance;
    }

    // method updating output values
    public void computeSunTimes(long dayInMillis, double latitude, double longitude) {
        // days since the J2000 epoch
        float dayOfEpoch = (dayInMillis - 946728000000L) / 8.64E07F;
        // mean sun anomaly
        float meanAnomaly = 0.01720197F * dayOfEpoch + 6.24006F;
        double anomaly = meanAnomaly;
        // sun ecliptic longitude
        double eclipticLongitude = Math.sin(anomaly) * 0.03341960161924362 + anomaly + Math.sin(2.0F * meanAnomaly) * 0.00034906598739326
                + Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + 1.796593063 + 3.141592653589793;
        // Longitude is negated, so an eastern (positive) longitude moves solar noon earlier.
        double longitudeFraction = -longitude / 360.0;
        // solar noon
        double solarNoon = Math.round(dayOfEpoch - 0.0009F - longitudeFraction) + 0.0009F + longitudeFraction
                + Math.sin(anomaly) * 0.0053 + Math.sin(2.0 * eclipticLongitude) * -0.0069;
        // declination of sun
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331));
        // Converts degrees to radians.
        double latRad = 0.01745329238474369 * latitude;
        // cosine of the hour angle
        double hA = (Math.sin(-0.10471975803375244) - Math.sin(latRad) * Math.sin(declination))
                / (Math.cos(latRad) * Math.cos(declination));
        // no sunrise for a polar night or no sunset for a polar day
        if (hA >= 1.0) {
            // Both times are -1 in either polar case; only polarState tells the cases apart (1
            // here, 0 below).
            polarState = 1;
            sunsetMillis = -1L;
            sunriseMillis = -1L;
            return;
        }
        if (hA <= -1.0) {
            polarState = 0;
            sunsetMillis = -1L;
            sunriseMillis = -1L;
            return;
        }
        // half day
        double HD = (float) (Math.acos(hA) / 6.283185307179586);
        // Days are converted back to milliseconds (8.64E07 per day) and the base instant
        // subtracted at the start is added back. For example, HD 0.25 puts sunset 6 hours after
        // solar noon.
        sunsetMillis = Math.round((solarNoon + HD) * 8.64E07) + 946728000000L;
        sunriseMillis = Math.round((solarNoon - HD) * 8.64E07) + 946728000000L;
        // polarState is 0 only when dayInMillis lies strictly between sunrise and sunset;
        // otherwise it is 1.
        if (sunriseMillis < dayInMillis && sunsetMillis > dayInMillis) {
            polarState = 0;
        } else {
            polarState = 1;
        }
    }
}
