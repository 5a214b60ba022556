/*
 * Identifies a model symbol by its index, optionally with a statistic class such as min, mean or
 * freq, and builds its display name. The class value indexes cname, and s_null means the symbol
 * has no class. get_name adds the class in parentheses and, for symbols with dimensions, turns a
 * flat element index into per-dimension subscripts using the model's dimension sizes and bases.
 * equals treats s_null as matching any class.
 */
package lantenor;

import JEngine.Model;

public class SymID extends VarID {

    /**
     * The order of these names matches s_init through s_ampl, and s_nClass is their count, 8.
     */
    static public String[] cname = {"init", "final", "min", "max", "mean", "std", "freq", "ampl"};

    static final public int s_null = -1;
    static final public int s_init = 0;
    static final public int s_final = 1;
    static final public int s_min = 2;
    static final public int s_max = 3;
    static final public int s_mean = 4;
    static final public int s_std = 5;
    static final public int s_freq = 6;
    static final public int s_ampl = 7;
    static final public int s_nClass = 8;

    private int cls;

    // constructors
    public SymID(Model model, int symidx, int cls) {
        super();
        this.model = model;
        this.symidx = symidx;
        this.cls = cls;
        this.name = model.getname(symidx);
    }

    /**
     * Unlike the other constructors, this one leaves name unset and sets the class to s_null.
     */
    public SymID(Model model, int s) {
        super();
        this.model = model;
        this.symidx = s;
        this.cls = s_null;
    }

    public SymID(SymID s, int c) {
        super();
        this.model = s.model;
        this.symidx = s.symidx;
        this.cls = c;
        this.name = model.getname(symidx);
    }

    // virtual constructor
    public VarID doclone() {
        // The copy keeps model, symidx and cls, and recomputes name from the model.
        return new SymID(this.model, this.symidx, this.cls);
    }

    // local methods
    public int get_sym() {
        return symidx;
    }

    public int get_class() {
        return cls;
    }

    public void set_class(int c) {
        cls = c;
    }

    // virtual overload
    public String get_name() {
        // -1 means no element, so a symbol with dimensions gets empty brackets, for example
        // "x(mean)[]".
        return get_name(-1);
    }

    public String get_plain_name() {
        return model.getname(symidx);
    }

    /**
     * The last dimension varies fastest: with two dimensions, a size of 4 in dimension 1, bases of
     * 1 and e=9, dims[1]=1+9%4=2 and e becomes 2, then dims[0]=1+2=3, giving "[3,2]". A dimension
     * of size 0 gets only its base and does not divide e. Dimension 0 takes whatever is left of e
     * with no modulo applied.
     */
    public String get_name(int e) {
        int n, nd;
        int d, dims[];
        String os = model.getname(symidx);
        if (cls >= 0)
            os += "(" + cname[cls] + ")";
        if ((nd = model.getndim(symidx)) > 0) {
            os += "[";
            if (e >= 0) {
                dims = new int[nd];
                for (d = (nd - 1); d > 0; d--) {
                    n = model.getdimsize(symidx, d);
                    dims[d] = model.getdimbase(symidx, d);
                    if (n > 0) {
                        dims[d] += (e % n);
                        e /= n;
                    }
                }
                dims[0] = model.getdimbase(symidx, 0) + e;
                for (d = 0; d < nd; d++) {
                    if (d > 0)
                        os += ",";
                    os += dims[d];
                }
            }
            os += "]";
        }
        return os;
    }

    public boolean equals(Object obj) {
        if (obj != null && obj instanceof SymID) {
            SymID sid = (SymID) obj;
            // Compares only the symbol index and class, not the model; s_null on either side
            // matches any class, so x(min) equals an x with no class.
            return (sid.symidx == symidx && (sid.cls == cls || cls == s_null || sid.cls == s_null));
        } else
            return false;
    }

}
