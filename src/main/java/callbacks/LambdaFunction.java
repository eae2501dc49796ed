package callbacks;

/** A function value handed on as a callback; steps without an argument pass null. */
public interface LambdaFunction {
    Object invoke(Object arg);
}
