/*
 * Defines the floatTypeExpr production of TypeExpr, which stands for the Float keyword in a type
 * expression. Its single child is the Float_tkwd terminal, stored in child_keyword and reached
 * through index i__G_0. It is forced on first demand and then cached.
 * initProductionAttributeDefinitions fills the shared static synthesizedAttributes table so that
 * unparse is the text "Float" and typerep is a float type. The Prodleton rebuilds nodes from AST
 * values after checking their shape, and the Factory builds them from plain arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.PfloatType;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PfloatTypeExpr extends NTypeExpr {
    /**
     * The origin is dropped and only the keyword and location are kept. The shorter overloads call
     * through to this one with origin null and isUniqueInvocation false by default.
     */
    public PfloatTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_keyword, final Object a_silver_core_location) {
        super(isUniqueInvocation, a_silver_core_location);
        this.child_keyword = c_keyword;
    }
    public PfloatTypeExpr(final NOriginInfo origin, final Object c_keyword, final Object a_silver_core_location) {
        this(origin, false, c_keyword, a_silver_core_location);
    }
    public PfloatTypeExpr(final boolean isUniqueInvocation, final Object c_keyword, final Object a_silver_core_location) {
        this(null, isUniqueInvocation, c_keyword, a_silver_core_location);
    }
    public PfloatTypeExpr(final Object c_keyword, final Object a_silver_core_location) {
        this(null, c_keyword, a_silver_core_location);
    }
    /**
     * Index 0 names the keyword child, even though the field is named child_keyword. Every child
     * switch in the class uses this constant.
     */
    public static final int i__G_0 = 0; // child index
    public static final String[] childTypes = {
        null // use the normal type
    };
    /**
     * Count of production locals from Init, which sizes all the local* tables below.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_floatTypeExpr;
    public static final String[] occurs_local =
        new String[num_local_attrs];
    public static final Lazy[] forwardInheritedAttributes =
        new Lazy[num_inh_attrs];
    /**
     * These tables are static, so every instance sees the same equations. Each per-child table has
     * a single row for the keyword child.
     */
    public static final Lazy[] synthesizedAttributes =
        new Lazy[num_syn_attrs];
    public static final Lazy[][] childInheritedAttributes =
        new Lazy[1][];
    public static final Lazy[][][] childTransInheritedAttributes =
        new Lazy[1][][];
    public static final Lazy[][] childTransDecSites =
        new Lazy[1][];
    public static final Lazy[] localAttributes =
        new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites =
        new Lazy[num_local_attrs];
    public static final boolean[] localIsForward =
        new boolean[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes =
        new Lazy[num_local_attrs][];
    public static final Lazy[][][] localTransInheritedAttributes =
        new Lazy[num_local_attrs][][];
    public static final Lazy[][] localTransDecSites =
        new Lazy[num_local_attrs][];
    public static final int[] childInhContextTypeVars = {
         -1 // Index for "_G_0", child of type Float_tkwd
    };
    public static final int[] localInhContextTypeVars =
        new int[num_local_attrs];
    /**
     * Holds the keyword child, first unforced and later the forced value written back by
     * getChild__G_0.
     */
    private Object child_keyword;
    /**
     * Demands the child once, caches it in child_keyword and casts it to TFloat_tkwd. Later calls
     * return the cached terminal.
     */
    public final TFloat_tkwd getChild__G_0() {
        final Object tmp_child_keyword = Util.demand(this.child_keyword);
        this.child_keyword = tmp_child_keyword;
        return (TFloat_tkwd) tmp_child_keyword;
    }
    /**
     * Only index 0 is a child. Any other index returns null rather than throwing.
     */
    @Override
    public final Object getChild(final int index) {
        switch (index) {
            case i__G_0:
                return this.getChild__G_0();
            default:
                return null;
        }
    }
    /**
     * Returns the raw field without forcing it, so the value may be a thunk.
     */
    @Override
    public final Object getChildLazy(final int index) {
        switch (index) {
            case i__G_0:
                return this.child_keyword;
            default:
                return null;
        }
    }
    /**
     * Returns null for every index, since the switch has only a default branch.
     */
    @Override
    public final Lazy getChildDecSite(int index) {
        switch (index) {
            default:
                return null;
        }
    }
    @Override
    public final int getNumberOfChildren() {
        return 1;
    }
    /**
     * Reads the shared table. The result is null for any attribute index that
     * initProductionAttributeDefinitions did not set.
     */
    @Override
    public final Lazy getSynthesized(final int index) {
        return this.synthesizedAttributes[index];
    }
    @Override
    public final Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
    }
    @Override
    public final Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
    }
    @Override
    public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
    }
    @Override
    public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
    }
    @Override
    public final Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
    }
    @Override
    public final Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
    }
    @Override
    public final Node evalUndecorate(final DecoratedNode context) {
        // just return ourself
        return this;
    }
    /**
     * This production never forwards, and evalForward throws if it is called anyway.
     */
    @Override
    public final boolean hasForward() {
        return false;
    }
    @Override
    public final Node evalForward(final DecoratedNode context) {
        throw new SilverInternalError("Production silver:compiler:definition:type:syntax:floatTypeExpr erroneously claimed to forward");
    }
    @Override
    public final Lazy getForwardInheritedAttributes(final int index) {
        return this.forwardInheritedAttributes[index];
    }
    @Override
    public final Lazy getLocal(final int key) {
        return this.localAttributes[key];
    }
    @Override
    public final Lazy getLocalDecSite(final int key) {
        return this.localDecSites[key];
    }
    @Override
    public final boolean getLocalIsForward(final int key) {
        return this.localIsForward[key];
    }
    @Override
    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }
    @Override
    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }
    @Override
    public final String getName() {
        return "silver:compiler:definition:type:syntax:floatTypeExpr";
    }
    /**
     * Forces the keyword child and checks that its type unifies with Float_tkwd before returning
     * TypeExpr. Forcing errors and unification errors are both wrapped in a TraceException that
     * names _G_0.
     */
    @Override
    public final TypeRep getType() {
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Float_tkwd"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:floatTypeExpr'", e);
        }
        return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
    }
    /**
     * Sets only unparse and typerep. It does not touch the errors collection, so this production
     * adds no errors of its own.
     */
    static void initProductionAttributeDefinitions() {
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { @Override public final Object
            eval(final DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                // The output is the fixed text "Float", whatever the keyword child holds.
                return new StringCatter("Float");
            }};
        synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { @Override public final Object
            eval(final DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                // Gives the float type regardless of the child or the context.
                return new PfloatType(false);
            }};
    }
    public static final RTTIManager.Prodleton<PfloatTypeExpr> prodleton = new Prodleton();
    public static final class Prodleton extends RTTIManager.Prodleton<PfloatTypeExpr> {
        public Prodleton() {
        }
        /**
         * Rejects a resultType that does not unify with TypeExpr, a child count other than 1, and
         * annotations other than exactly silver:core:location. It then reifies the keyword and the
         * location, wrapping any failure in a trace exception named after the part that failed.
         */
        @Override
        public final PfloatTypeExpr reify(final NAST orig_ast, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] anno_names, final NAST[] annoASTs) {
            assert anno_names.length == annoASTs.length;
            int i_currentAnno = 0;
            { // resultType determination
                final TypeRep goodType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
                if (!TypeRep.unify(resultType, goodType)) {
                    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + goodType.toString() + " production silver:compiler:definition:type:syntax:floatTypeExpr AST.");
                }
            }

            // check we have the right number of children
            if (childASTs.length != 1) {
                throw new SilverError("Production silver:compiler:definition:type:syntax:floatTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
            }

            { // check we have exactly the right annotations
                final String[] expected_anno_names = {"silver:core:location"};
                if (!Arrays.equals(anno_names, expected_anno_names)) {
                    throw new SilverError("Production silver:compiler:definition:type:syntax:floatTypeExpr expected " + Util.namesToString(expected_anno_names, "no") + " annotation(s), but got " + Util.namesToString(anno_names, "none") + ".");
                }
            }

            final Object anno_c_keyword; {
                Object tmpVal = null;
                try {
                    // The child AST has to reify to the Float_tkwd terminal type, the same one
                    // getType checks later.
                    tmpVal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Float_tkwd"), childASTs[0]);
                } catch (SilverException _auto__G_0) {
                    throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:floatTypeExpr", "_G_0", 1, 0, _auto__G_0);
                }
                anno_c_keyword = tmpVal;
            }

            final Object anno_silver_core_location; {
                Object tmpVal = null;
                try {
                    // The only annotation is taken from annoASTs[0], which the exact name check
                    // above guarantees is location.
                    tmpVal = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
                } catch (SilverException _auto_silver_core_location) {
                    throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:floatTypeExpr", "silver:core:location", _auto_silver_core_location);
                }
                anno_silver_core_location = tmpVal;
            }

            // Uses the two-argument constructor, so the rebuilt node has no origin and is not a
            // unique invocation.
            return new silver.compiler.definition.type.syntax.PfloatTypeExpr(anno_c_keyword, anno_silver_core_location);
        }
        @Override
        public PfloatTypeExpr constructDirect(final Object[] children, final Object[] annos) {
            int _childCounter = 0;
            final Object anno_c_keyword = children[_childCounter++];
            _childCounter = 0;
            final Object anno_silver_core_location = annos[_childCounter++];
            return new PfloatTypeExpr(anno_c_keyword, anno_silver_core_location);
        }
        @Override
        public final String getName() {
            return "silver:compiler:definition:type:syntax:floatTypeExpr";
        }
        @Override
        public final RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
            return NTypeExpr.nonterminalton;
        }
        @Override
        public final String getTypeUnparse() {
            return "top::TypeExpr ::= 'Float' ";
        }
        @Override
        public final int getChildCount() {
            return 1;
        }
        @Override
        public final int getAnnoCount() {
            return 1;
        }
        public final String[] getOccursInh() {
            return PfloatTypeExpr.occurs_inh;
        }
        @Override
        public final String[] getChildTypes() {
            return PfloatTypeExpr.childTypes;
        }
        @Override
        public final Lazy[][] getChildInheritedAttributes() {
            return PfloatTypeExpr.childInheritedAttributes;
        }
    }
    @Override
    public final RTTIManager.Prodleton<PfloatTypeExpr> getProdleton() {
        return prodleton;
    }
    public static final NodeFactory<NTypeExpr> factory = new Factory();
    public static final class Factory extends NodeFactory<NTypeExpr> {
        public Factory() {
        }
        /**
         * Ignores originCtx and passes children[0] and annotations[0] straight to the constructor
         * without a type check. A wrong child type only surfaces later, in the cast in
         * getChild__G_0.
         */
        public final NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PfloatTypeExpr(children[0], annotations[0]);
        }
        public final AppTypeRep getType() {
            // Describes the constructor as a curried function, with one positional argument and
            // the named location argument, applied to Float_tkwd, then Location, then returning
            // TypeExpr.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:Float_tkwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
        }
        public final String toString() {
            return "silver:compiler:definition:type:syntax:floatTypeExpr";
        }
    }
}
