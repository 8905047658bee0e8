/*
 * Mutable holder handed with a presenter to LetteringPresenter callbacks; both indexes start at -1
 * until assigned.
 */
package app.lettering;

public class LetteringRequest {
    
    public String sender;
    public String message;
    public String name;
    public String text;
    public String phone;
    public int startIndex = -1;
    public int endIndex = -1;
    
    
    public LetteringRequest() {
    
    }
    
    public LetteringRequest(String text) {
        this.text = text;
    }
}
