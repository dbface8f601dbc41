package android;

/** The filters of the grid; the name, in lower case, names the filter's data file. */
public enum FilterType {
    NORMAL, A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, B1, B2, B3, B4, B5, B6, B7, B8, B9, B10
}
