/*
 * Groups int constants and int arrays of attribute IDs under names; the private constructor keeps
 * the class from being instantiated.
 */
package app.res2;

public final class StyleableRes {
    public static final int emptyValue = 0;
    public static final int noneIndex = 0;
    /**
     * Array lengths range from one element (checkableAttrs, dividerAttrs) to twelve (layoutAttrs),
     * and any index used with an array must stay below its length.
     */
    public static final int[] iconAttrs = {16843173, 16843551, 16844359, 2130968634, 2130969398};
    public static final int[] checkableAttrs = {2130969574};
    public static final int[] dividerAttrs = {2130969157};
    public static final int[] textAttrs = {2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274};
    public static final int[] paddingAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969265, 2130969275, 2130969276, 2130969277, 2130970132};
    public static final int[] layoutAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] progressAttrs = {16843173, 16844052};

    private StyleableRes() {
    }
}
