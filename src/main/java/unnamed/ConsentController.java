package unnamed;

/**
 * The user's consent to personalised ads (AdConsentHelper).
 */
public interface ConsentController {

    void setNonPersonalizedAds();

    void setPersonalizedAds();

    boolean isPersonalized();

    boolean isUserInEurope();
}
