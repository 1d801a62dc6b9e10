package h.a.a.g;

/**
 * Replacement for the observer that receives a request's answer: d with the answer, then
 * onComplete; or onError.
 */
public abstract class a<T> {

    public abstract void d(T value);

    public abstract void onComplete();

    public abstract void onError(Throwable e);
}
