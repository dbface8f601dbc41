package android;

/** One cell of the filter grid: its name, its filter and the builder type for applyFilter. */
public class sl {

    public String a;
    public tl b;
    public int c;

    public sl(String name, tl b, int c) {
        this.a = name;
        this.b = b;
        this.c = c;
    }
}
