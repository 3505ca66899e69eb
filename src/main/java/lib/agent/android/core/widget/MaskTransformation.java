package lib.agent.android.core.widget;

import android.text.method.PasswordTransformationMethod;

/**
 * Shows a typed code as dots; the field's text keeps the real characters.
 */
public class MaskTransformation extends PasswordTransformationMethod {
}
