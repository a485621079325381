/*
 * An API client that also takes a SignInResponse and can disconnect.
 */
package auth.signin;

import api.ApiClient;

import auth.response.SignInResponse;

public interface SignInClient extends ApiClient {
    void deliverResult(SignInResponse results);

    void disconnect();
}
