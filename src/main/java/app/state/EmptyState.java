package app.state;

/**
 * The "no super state" sentinel, AbsSavedState.EMPTY_STATE.
 */
final class EmptyState extends AbsSavedState {
}
