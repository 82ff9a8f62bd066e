package gais.a855solution.app.utils;

/**
 * One pair StringUtils converts between: an HTML entity (eKey) and the character it stands for
 * (eValue).
 */
public class EscapeStringCharacterModel {
    private String eKey;
    private String eValue;

    public String geteKey() {
        return eKey;
    }

    public void seteKey(String eKey) {
        this.eKey = eKey;
    }

    public String geteValue() {
        return eValue;
    }

    public void seteValue(String eValue) {
        this.eValue = eValue;
    }
}
