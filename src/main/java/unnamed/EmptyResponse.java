/*
 * Provides one shared instance of a FixtureResponse2 subtype that adds no members of its own.
 */
package unnamed;

public final class EmptyResponse extends FixtureResponse2 {
    public static final EmptyResponse INSTANCE = new EmptyResponse();
}
