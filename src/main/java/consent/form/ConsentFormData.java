/*
 * An immutable pair of title and body strings that form components are built from.
 */
package consent.form;

public final class ConsentFormData {
    private final String title;
    private final String body;

    public ConsentFormData(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public final String getTitle() {
        return title;
    }

    public final String getBody() {
        return body;
    }
}
