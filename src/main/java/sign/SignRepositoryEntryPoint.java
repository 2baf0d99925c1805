package sign;

/**
 * An entry point of the singleton component (MainComponent lists it); no code reads one through
 * it, so it declares nothing.
 */
public interface SignRepositoryEntryPoint {
}
