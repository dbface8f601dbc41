package android;

/** One cell of the filter grid: its name, its filter and the builder type for applyFilter. */
public class FilterItem {

    public String name;
    public FilterType filterType;
    public int type;

    public FilterItem(String name, FilterType filterType, int type) {
        this.name = name;
        this.filterType = filterType;
        this.type = type;
    }
}
