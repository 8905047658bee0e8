package app.device;

/**
 * Gives the device's own phone number, or null when it is unknown.
 */
public interface PhoneNumberSource {

    String getPhoneNumber();
}
