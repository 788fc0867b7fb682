/*
 * Each state carries a one-letter code, and getValue returns that code for storing in the
 * database.
 */
package types;

// The states clas_info gives a receipt: cancelled, or left pending.
public enum DocumentTypes {
    CANCELLED("C"),
    PENDING("P");

    private final String value;

    DocumentTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
