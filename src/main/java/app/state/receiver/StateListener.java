package app.state.receiver;

/**
 * Listens to changes in StateT.
 *
 * @param <StateT> The type of state change.
 */
public interface StateListener<StateT> {

    /**
     * Invoked when a change in state is detected.
     *
     * @param state The current state.
     */
    void onStateChanged(StateT state);

}
