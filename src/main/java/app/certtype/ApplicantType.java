/*
 * Two applicant kinds, each holding a fixed string code that getCode returns.
 */
package app.certtype;

/**
 * 신청자 구분용 Type
 */
public enum ApplicantType {
    INDIVIDUAL("CTC01"),
    CORPORATION("CTC02");

    private final String code;

    ApplicantType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
