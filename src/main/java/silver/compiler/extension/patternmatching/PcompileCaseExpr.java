/*
 * Turns a list of scrutinee expressions and a list of abstract match rules into a single
 * expression, falling back to a failure expression it is given. invoke decorates a node over its
 * six children and then picks the result in a fixed order. No rules gives the failure expression;
 * a true anyEmptyRules local gives the finalStep local; an empty scrutinee list gives the failure
 * expression; anything else gives the compiledGroups local. All locals are read through the same
 * decorated context, so their definitions see the same children, and Factory exposes the same call
 * through a generic argument array.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Util;

import silver.compiler.definition.core.NExpr;

/**
 * Function node over six children in index order es, ml, failExpr, retType, loc and env; each is
 * stored as passed and forced on demand.
 */
public final class PcompileCaseExpr extends FunctionNode {
    public static final int i_es = 0;
    public static final int i_ml = 1;
    public static final int i_failExpr = 2;
    public static final int i_retType = 3;
    public static final int i_loc = 4;
    public static final int i_env = 5;
    /**
     * Sizes each per-local table; local attribute keys must be below this count.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_compileCaseExpr;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Per-child tables are indexed 0 to 5, but the static block allocates them only for failExpr,
     * retType and loc at positions 2, 3 and 4, so the two list children and env keep null entries.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
    public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
    public static final Lazy[][] childTransDecSites = new Lazy[6][];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
    static {
        childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
        childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
        childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
        childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
        childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
        childTransDecSites[3] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
        childInheritedAttributes[4] = new Lazy[silver.core.NLocation.num_inh_attrs];
        childTransInheritedAttributes[4] = new Lazy[silver.core.NLocation.num_syn_attrs][];
        childTransDecSites[4] = new Lazy[silver.core.NLocation.num_syn_attrs];
    }

    public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    /**
     * Each field holds either a pending value or, after its getter has run once, the forced result
     * that replaced it.
     */
    private Object es;
    private Object ml;
    private Object failExpr;
    private Object retType;
    private Object loc;
    private Object env;

    @SuppressWarnings("unchecked")
	public PcompileCaseExpr(final Object c_es, final Object c_ml, final Object c_failExpr, final Object c_retType, final Object c_loc, final Object c_env) {
        super();
        this.es = c_es;
        this.ml = c_ml;
        this.failExpr = c_failExpr;
        this.retType = c_retType;
        this.loc = c_loc;
        this.env = c_env;
    }

    public final ConsCell getChild_es() {
        // Forcing once and writing the result back means later calls, and getChildLazy, see the
        // evaluated list.
        final ConsCell result = (ConsCell) Util.<Object>demand(es);
        es = result;
        return result;

    }

    public final ConsCell getChild_ml() {
        final ConsCell result = (ConsCell) Util.<Object>demand(ml);
        ml = result;
        return result;
    }

    public final silver.compiler.definition.core.NExpr getChild_failExpr() {
        final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.<Object>demand(failExpr);
        failExpr = result;
        return result;
    }

    public final silver.compiler.definition.type.NType getChild_retType() {
        final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.<Object>demand(retType);
        retType = result;
        return result;
    }

    public final silver.core.NLocation getChild_loc() {
        final silver.core.NLocation result = (silver.core.NLocation) Util.<Object>demand(loc);
        loc = result;
        return result;
    }

    /**
     * env is cast to an already decorated node, and its inherited-attribute table entry stays
     * null.
     */
    public final DecoratedNode getChild_env() {
        final DecoratedNode result = (DecoratedNode) Util.<Object>demand(env);
        env = result;
        return result;
    }

    /**
     * Out-of-range indices return null rather than throwing.
     */
    public Object getChild(final int index) {
        switch (index) {
        case i_es: return getChild_es();
        case i_ml: return getChild_ml();
        case i_failExpr: return getChild_failExpr();
        case i_retType: return getChild_retType();
        case i_loc: return getChild_loc();
        case i_env: return getChild_env();
        default: return null;
        }
    }

    public Object getChildLazy(final int index) {
        switch (index) {
        case i_es: return es;
        case i_ml: return ml;
        case i_failExpr: return failExpr;
        case i_retType: return retType;
        case i_loc: return loc;
        case i_env: return env;
        default: return null;
        }
    }

    /**
     * No child has a declaration site, so every index gives null.
     */
    public Lazy getChildDecSite(final int index) {
        switch (index) {
        default: return null;
        }
    }

    public final int getNumberOfChildren() {
        return 6;
    }

    public Lazy[] getLocalInheritedAttributes(final int key) {
        return localInheritedAttributes[key];
    }

    public Lazy[] getChildInheritedAttributes(final int key) {
        return childInheritedAttributes[key];
    }

    public Lazy[][] getLocalTransInheritedAttributes(final int key) {
        return localTransInheritedAttributes[key];
    }

    public Lazy[][] getChildTransInheritedAttributes(final int key) {
        return childTransInheritedAttributes[key];
    }

    public Lazy[] getLocalTransDecSites(final int key) {
        return localTransDecSites[key];
    }

    public Lazy[] getChildTransDecSites(final int key) {
        return childTransDecSites[key];
    }

    public Lazy getLocal(final int key) {
        return localAttributes[key];
    }

    public Lazy getLocalDecSite(final int key) {
        return localDecSites[key];
    }

    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }

    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }

    public String getName() {
        return "silver:compiler:extension:patternmatching:compileCaseExpr";
    }

    /**
     * A fresh node is built and decorated on every call. Any Throwable is rethrown wrapped in a
     * TraceException that carries this function's name.
     */
    public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object c_es, final Object c_ml, final Object c_failExpr, final Object c_retType, final Object c_loc, final Object c_env) {
        try {
            final DecoratedNode context = new PcompileCaseExpr(c_es, c_ml, c_failExpr, c_retType, c_loc, c_env).decorate(originCtx);
            // Reading ml as-is gives the raw rule list, which is enough to test for emptiness
            // without decorating anything.
            final ConsCell rules = (ConsCell) context.childAsIs(i_ml);
            // with no match rules left, the failure expression is the result
            if (rules.nil()) {
                // Undecorating returns the plain failure expression the caller supplied.
                return (NExpr) context.childDecorated(i_failExpr).undecorate();
            }
            // Order matters here: anyEmptyRules is checked before the scrutinee list, so a true
            // value yields finalStep even when es is empty. Example: rules present, anyEmptyRules
            // false and es empty gives failExpr; rules present, anyEmptyRules false and es
            // non-empty gives compiledGroups.
            return ((Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_296_2_anyEmptyRules__ON__silver_compiler_extension_patternmatching_compileCaseExpr)).booleanValue()
                    ? (NExpr) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_304_2_finalStep__ON__silver_compiler_extension_patternmatching_compileCaseExpr).undecorate()
                    : ((ConsCell) context.childAsIs(i_es)).nil() ? (NExpr) context.childDecorated(i_failExpr).undecorate()
                    : (NExpr) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_292_2_compiledGroups__ON__silver_compiler_extension_patternmatching_compileCaseExpr).undecorate();
        } catch (final Throwable t) {
            throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:compileCaseExpr", t);
        }
    }

    /**
     * Passes children 0 to 5 to invoke by position; annotations are not used.
     */
    public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
        public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return PcompileCaseExpr.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
        }
        public final common.AppTypeRep getType() {
            // Curried type with six parameters (list of Expr, list of AbstractMatchRule, Expr,
            // Type, Location, decorated Env), returning Expr.
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[]{
            }), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr")))
, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))
, new common.BaseTypeRep("silver:compiler:definition:core:Expr"))
, new common.BaseTypeRep("silver:compiler:definition:type:Type"))
, new common.BaseTypeRep("silver:core:Location"))
, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")))
, new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
        }
        public final String toString() {
            return "silver:compiler:extension:patternmatching:compileCaseExpr";
        }
    }

    public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
}
