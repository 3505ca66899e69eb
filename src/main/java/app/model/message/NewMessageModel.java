/*
 * Model with no fields whose toString always returns one fixed string that shows every field as
 * null.
 */
package app.model.message;

public class NewMessageModel {
    @Override
    public String toString() {
        return "NewMessageModel{messageType='null', text='null', id='null', timestamp='null', author=null}";
    }
}
