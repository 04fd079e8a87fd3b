/*
 * Creates six static a_2 holders once, when the class is initialized. Each holder pairs an integer
 * key with a content function and the flag false. Two holders wrap ButtonTextContent instances and
 * four wrap the shared ComposeLambdas constants. Other code, such as kind 0 of
 * ParameterizedComposeLambda, reads these fields instead of building new wrappers.
 */
package app.ui.compose;

public abstract class ComposeSingletons {
    public static final androidx.compose.runtime.internal.a_2 LogoutButtonText;
    public static final androidx.compose.runtime.internal.a_2 CancelButtonText;
    public static final androidx.compose.runtime.internal.a_2 StringResourceText;
    public static final androidx.compose.runtime.internal.a_2 ExitQuestionText;
    public static final androidx.compose.runtime.internal.a_2 OrdersTitleText;
    public static final androidx.compose.runtime.internal.a_2 LogoutIconContent;

    static {
        ButtonTextContent buttonTextContent = ButtonTextContent.logoutButton;
        LogoutButtonText = new androidx.compose.runtime.internal.a_2(-61885216, buttonTextContent, false);
        ButtonTextContent buttonTextContent2 = ButtonTextContent.cancelButton;
        CancelButtonText = new androidx.compose.runtime.internal.a_2(-1783887902, buttonTextContent2, false);
        // StringResourceLambda has kind 3, so it renders through the default branch of
        // ComposeLambdas.
        StringResourceText = new androidx.compose.runtime.internal.a_2(763429863, ComposeLambdas.StringResourceLambda, false);
        ExitQuestionText = new androidx.compose.runtime.internal.a_2(2049912168, ComposeLambdas.ExitQuestionLambda, false);
        OrdersTitleText = new androidx.compose.runtime.internal.a_2(2102898486, ComposeLambdas.OrdersTitleLambda, false);
        LogoutIconContent = new androidx.compose.runtime.internal.a_2(-341914808, ComposeLambdas.LogoutIconLambda, false);
    }
}
