/*
 * A final class with no members, used only as a response type.
 */
package auth.response;

public final class SignInResponse {
}
