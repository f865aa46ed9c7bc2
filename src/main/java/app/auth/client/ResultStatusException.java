/*
 * An ApiBaseException subtype with no members of its own.
 */
package app.auth.client;

import api.ApiBaseException;

public final class ResultStatusException extends ApiBaseException {
}
