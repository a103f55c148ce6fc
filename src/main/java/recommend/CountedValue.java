/*
 * Pairs a value with a public use counter that starts at zero; toString prints the counter in the
 * form "[used=N; item=]".
 */
package recommend;

public class CountedValue<T> {
    public int useCount = 0;
    public T value;

    public CountedValue(T value){
        long nowMillis = System.currentTimeMillis();
        this.value = value;
    }

    @Override
    public String toString(){
        return new StringBuilder()
                .append("[used=")
                .append(useCount)
                .append("; item=")
                .append("")
                .append("]")
                .toString();
    }
}
