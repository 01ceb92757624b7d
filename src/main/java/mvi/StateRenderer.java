package mvi;

/**
 * Общий интерфейс для установки всех параметров в view, на основе
 * текущего значения state (определенного, как <b>S</b>)
 * */
public interface StateRenderer<S extends MviState> {

    /**
     * Called with the current state value; every view property that depends on the state is
     * expected to be set here.
     */
    void render(S state);
}
