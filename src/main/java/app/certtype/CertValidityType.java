/*
 * Two certificate validity kinds, each holding a fixed string code that getCode returns.
 */
package app.certtype;

/**
 * 유효기간 구분 Type
 */
public enum CertValidityType {
    TIME_LIMIT_CERT("SCTC01"),
    UNLIMITED_CERT("SCTC02");

    private final String code;

    CertValidityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
