/*
 * Represents the `$TypeExpr{ e }` type-expression form: a node holding an antiquote terminal, two
 * brace terminals and an Expr child, each stored lazily and demanded on first access. Any
 * decoration of this node forwards to an error type expression, whose message says the form must
 * only occur inside a quoted Silver literal; the location comes from the decorated term. The only
 * synthesized equation, for unparse, is written into a shared static table by
 * initProductionAttributeDefinitions, and getSynthesized reads that table. Nested Factory and
 * Prodleton classes rebuild the node from positional arrays or from a reflected AST; reify checks
 * the result type, the child count and the annotation names before it reifies each part.
 */
package silver.compiler.extension.silverconstruction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PerrorTypeExpr;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.Perr;

public final class PantiquoteTypeExpr extends NTypeExpr {

    /**
     * Child index constants in constructor order: the antiquote terminal is 0, the left brace is
     * 1, e is 2 and the right brace is 3. getChild, getChildLazy and the reify error traces all
     * use this same numbering.
     */
    public static final int i__G_3 = 0;
    public static final int i__G_2 = 1;
    public static final int i_e = 2;
    public static final int i__G_0 = 3;
    /**
     * Only index 2 carries a nonterminal type name, because e is the only child that is decorated;
     * the three terminal slots are null.
     */
    public static final String[] childTypes = {
        null,
        null,
        "silver:compiler:definition:core:Expr",
        null
    };
    /**
     * The local attribute count comes from the shared Init class, and every per-local table below
     * is sized by it, so those tables stay the same length.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteTypeExpr;
    public static final String[] occurs_local = new String[num_local_attrs];

    /**
     * These arrays are indexed by the attribute numbers of the TypeExpr nonterminal and are filled
     * by the definition code; an index that has no equation holds null.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    /**
     * The outer arrays have one slot per child (four). Only slot 2 receives inner arrays in the
     * static block below, so the terminal slots stay null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
    public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
    public static final Lazy[][] childTransDecSites = new Lazy[4][];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
    public static final boolean[] localIsForward = new boolean[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

    static {
        // e's inherited slots are sized by Expr's inherited-attribute count, while its
        // translation-attribute slots are sized by Expr's synthesized-attribute count.
        childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
        childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
        childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
    }
    /**
     * Every child has -1, so no child takes its inherited context from a type variable.
     */
    public static final int[] childInhContextTypeVars = {
        -1, // ignore
        -1, // ignore
        -1, // ignore
        -1, // ignore
    };
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    /**
     * Each field first holds whatever the constructor was given, possibly an unevaluated thunk.
     * After the matching getter runs, the field holds the demanded value.
     */
    private Object child_antiquote;
    private Object child_lcurly;
    private Object child_e;
    private Object child_rcurly;

    public static final RTTIManager.Prodleton<PantiquoteTypeExpr> prodleton = new Prodleton();
    public static final NodeFactory<NTypeExpr> factory = new Factory();

    /**
     * The location annotation and the uniqueness flag go to the superclass. The origin argument is
     * accepted, but this constructor does not use it.
     */
    public PantiquoteTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
        super(isUniqueInvocation, a_silver_core_location);

        child_antiquote = c_antiquote;
        child_lcurly = c_lcurly;
        child_e = c_e;
        child_rcurly = c_rcurly;
    }
    /**
     * The shorter constructors fill in defaults: isUniqueInvocation becomes false and origin
     * becomes null.
     */
    public PantiquoteTypeExpr(final NOriginInfo origin, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
        this(origin, false, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
    }
    public PantiquoteTypeExpr(final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
        this(null, isUniqueInvocation, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
    }
    public PantiquoteTypeExpr(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
        this(null, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
    }

    /**
     * Util.demand forces the stored child, and the result is written back to the field. Later
     * calls therefore demand a value that is already evaluated instead of re-running the thunk.
     */
    public final TAntiquoteTypeExpr_t getChild__G_3() { TAntiquoteTypeExpr_t result = (TAntiquoteTypeExpr_t)(Util.<TAntiquoteTypeExpr_t>demand(child_antiquote)); child_antiquote = result; return result; }
    public final TLCurly_t getChild__G_2() { TLCurly_t result = (TLCurly_t)(Util.<TLCurly_t>demand(child_lcurly)); child_lcurly = result; return result; }
    public final NExpr getChild_e() { NExpr result = (NExpr)(Util.<NExpr>demand(child_e)); child_e = result; return result; }
    public final TRCurly_t getChild__G_0() { TRCurly_t result = (TRCurly_t)(Util.<TRCurly_t>demand(child_rcurly)); child_rcurly = result; return result; }

    /**
     * Forces the child at the given index; an index outside 0 to 3 yields null.
     */
    @Override
    public Object getChild(final int index) {
        switch(index) {
            case 0:
                return getChild__G_3();
            case 1:
                return getChild__G_2();
            case 2:
                return getChild_e();
            case 3:
                return getChild__G_0();
            default:
                return null;
        }
    }

    /**
     * Returns the stored child without forcing it, so this can hand back an unevaluated thunk; an
     * index outside 0 to 3 yields null.
     */
    @Override
    public Object getChildLazy(final int index) {
        switch(index) {
            case 0:
                return child_antiquote;
            case 1:
                return child_lcurly;
            case 2:
                return child_e;
            case 3:
                return child_rcurly;
            default:
                return null;
        }
    }

    /**
     * No child has a decoration site, so every index yields null.
     */
    @Override
    public Lazy getChildDecSite(final int index) {
        switch(index) {
            default:
                return null;        
        }
    }

    @Override public final int getNumberOfChildren() { return 4; }

    /**
     * Returns null for any attribute that has no equation in the static table. The unparse slot is
     * filled only once initProductionAttributeDefinitions has run.
     */
    @Override
    public Lazy getSynthesized(final int index) {
        return synthesizedAttributes[index];
    }

    @Override
    public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

    @Override
    public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

    @Override
    public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

    @Override
    public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

    @Override
    public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

    @Override
    public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

    /**
     * Builds a copy that keeps the three terminal children exactly as stored and replaces e with
     * its undecorated form taken from the decoration context. The copy uses the defaults: null
     * origin and isUniqueInvocation false.
     */
    @Override
    public Node evalUndecorate(final DecoratedNode context) {
        return new PantiquoteTypeExpr(child_antiquote, child_lcurly, context.childUndecoratedLazy(i_e), child_rcurly, anno_silver_core_location);
    }

    @Override
    public boolean hasForward() { return true; }

    /**
     * The forward is an error type expression. Its message list has exactly one entry, built by
     * Pcons onto nil, with the fixed text. Both that error's location and the forward's own
     * location come from casting the originally decorated term to Alocation and reading its
     * location annotation. Everything is wrapped in thunks, so none of this runs until the
     * forward's children are demanded.
     */
    @Override
    public Node evalForward(final DecoratedNode context) {
        return new PerrorTypeExpr(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                        return Pcons.invoke(new OriginContext(context.getNode(), null) , new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                                        return ((Alocation)(Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
                                                    }}), new StringCatter("$TypeExpr should not occur outside of quoted Silver literal"));
                                    }}), ConsCell.nil);
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                        return ((Alocation)(Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
                    }}));
    }

    @Override
    public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }


    @Override
    public Lazy getLocal(final int key) { return localAttributes[key]; }

    @Override
    public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

    @Override
    public boolean getLocalIsForward(final int key) {return localIsForward[key]; }

    @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

    @Override
    public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

    /**
     * This name matches the one used in the TraceException messages, Factory.toString and
     * Prodleton.getName.
     */
    @Override public String getName() { return "silver:compiler:extension:silverconstruction:antiquoteTypeExpr"; }

    /**
     * Unifies each child's runtime type with its declared type in the order 0 to 3, which forces
     * every child. The first mismatch, or any SilverException raised while getting a child's type,
     * is rethrown as a TraceException naming that child. If all four match, the result is
     * TypeExpr.
     */
    @Override
    public final TypeRep getType() {
        try {
            if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteTypeExpr_t"), Reflection.getType(getChild__G_3()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch(SilverException e) {
            throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteTypeExpr'", e);
        }
        try {
            if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch(SilverException e) {
            throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteTypeExpr'", e);
        }
        try {
            if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch(SilverException e) {
            throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteTypeExpr'", e);
        }
        try {
            if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch(SilverException e) {
            throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteTypeExpr'", e);
        }
        return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
    }

    /**
     * Builds nodes from positional arrays: children[0..3] in constructor order and annotations[0]
     * as the location. The originCtx argument is not passed on, so the node gets a null origin.
     */
    public static final class Factory extends NodeFactory<NTypeExpr> {

        public Factory() { super(); }

        @Override
        public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PantiquoteTypeExpr(children[0], children[1], children[2], children[3], annotations[0]);
        }

        @Override
        public final AppTypeRep getType() {
            // Models the production as a function of four children plus the named location
            // annotation. The outermost applications supply, in order, AntiquoteTypeExpr_t,
            // LCurly_t, Expr, RCurly_t and Location, and the last supplies the result type
            // TypeExpr.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteTypeExpr_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
        }

        @Override
        public final String toString() { return "silver:compiler:extension:silverconstruction:antiquoteTypeExpr"; }

    }

    /**
     * Installs the unparse equation: the unparse of child e, wrapped as "$TypeExpr{" + ... + "}".
     * For example, if e unparses to "f(x)", the node unparses to "$TypeExpr{f(x)}". The local
     * originCtx is read but not used.
     */
    static void initProductionAttributeDefinitions() { 
        synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return new StringCatter(new StringCatter("$TypeExpr{"), new StringCatter((StringCatter)(context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter("}")));
            }};
    }

    /**
     * Reflection support: reify turns an AST back into this node, and constructDirect builds it
     * from plain arrays.
     */
    public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteTypeExpr> {

        public Prodleton() { super(); }

        @Override
        public PantiquoteTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            assert(annotationNames.length == annotationASTs.length);
            int ia_silver_core_location = 0;
            TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
            // The requested result type is unified with TypeExpr before any child is touched, so a
            // wrong target type fails at once without reifying children.
            if(!TypeRep.unify(resultType, givenType)) {
                throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteTypeExpr AST.");
            }

            Object c_antiquote; 
            Object c_lcurly; 
            Object c_e; 
            Object c_rcurly; 

            // The child count must be exactly 4. The annotation name array must then equal
            // {"silver:core:location"} element by element, so a missing, extra or differently
            // named annotation is rejected.
            if(childASTs.length != 4) {
                throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteTypeExpr expected 4 child(ren), but got " + childASTs.length + ".");
            }
            String[] expectedAnnotationNames = {"silver:core:location"};
            if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            Object a_silver_core_location; 

            // Each child is reified against its expected type in order 0 to 3. A failure is
            // wrapped with the production name, the child name, the total child count 4 and the
            // child's index, so the trace points to the exact slot.
            try {
                c_antiquote = null;
                c_antiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteTypeExpr_t"), childASTs[0]);
            } catch(SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "_G_3", 4, 0, e);
            }

            try {
                c_lcurly = null;
                c_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
            } catch(SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "_G_2", 4, 1, e);
            }

            try {
                c_e = null;
                c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
            } catch(SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "e", 4, 2, e);
            }

            try {
                c_rcurly = null;
                c_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
            } catch(SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "_G_0", 4, 3, e);
            }

            // The name check above guarantees exactly one annotation, so index 0 is the location.
            try {
                a_silver_core_location = null;
                a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
            } catch(SilverException e) {
                throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "silver:core:location", e);
            }

            return new PantiquoteTypeExpr(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
        }

        @Override
        public PantiquoteTypeExpr constructDirect(final Object[] children, final Object[] annos) {
            // The counter walks children 0 to 3 and is then reset to 0 for the annotations. There
            // is no length check, so shorter arrays raise ArrayIndexOutOfBoundsException, and
            // extra entries are ignored.
            int counter;
            counter = 0;
            final Object c_antiquote = children[counter];
            counter++;
            final Object c_lcurly = children[counter];
            counter++;
            final Object c_e = children[counter];
            counter++;
            final Object c_rcurly = children[counter];
            counter++;
            counter = 0;
            final Object a_silver_core_location = annos[counter];
            counter++;
            return new PantiquoteTypeExpr(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
        }

        @Override
        public String getName() { return "silver:compiler:extension:silverconstruction:antiquoteTypeExpr"; }

        @Override
        public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }

        /**
         * A readable signature for this production, with the terminals shown as quoted literals.
         */
        @Override
        public String getTypeUnparse() { return "top::TypeExpr ::= \'$TypeExpr\' \'{\' e::Expr \'}\' "; }

        @Override
        public int getChildCount() { return 4; }

        @Override
        public int getAnnoCount() { return 1; }

        /**
         * Returns occurs_inh, which is not declared in this class but comes from the superclass
         * side.
         */
        public String[] getOccursInh() { return occurs_inh; }

        @Override
        public String[] getChildTypes() { return childTypes; }

        @Override
        public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    }

    @Override
    public RTTIManager.Prodleton<PantiquoteTypeExpr> getProdleton() { return prodleton; } 

}
