/*
 * Represents the syntax `decorate e with {}` as an Expr node with five children (a keyword, the
 * expression e, a with keyword and two braces) and a location annotation. Most behaviour comes
 * from forwarding to a decorateExprWith node that carries an empty list of inherited definitions.
 * Because e is decorated inside that forward, its decoration site points into the forward. The one
 * synthesized attribute defined here is unparse, which initProductionAttributeDefinitions stores
 * in a static table shared by all instances. Reflection support (reify, constructDirect and the
 * Factory) rebuilds nodes from ASTs or positional arrays, using the same child order as the index
 * constants.
 */
package silver.compiler.definition.core;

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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PdecorateExprWithEmpty extends NExpr {

    /**
     * Child positions follow constructor order: keyword at 0, the expression e at 1, the with
     * keyword at 2, then the left and right braces at 3 and 4. Every per-child table and switch
     * below is indexed by these.
     */
    public static final int i__G_4 = 0;

    public static final int i_e = 1;

    public static final int i__G_2 = 2;

    public static final int i__G_1 = 3;

    public static final int i__G_0 = 4;

    /**
     * Only the expression slot names a nonterminal type; the four token slots are null because
     * they are terminals and carry no attributes.
     */
    public static final String[] childTypes = { null, "silver:compiler:definition:core:Expr", null, null, null };

    /**
     * The local attribute count comes from Init and sizes all of the local tables below, so those
     * tables are empty when the count is zero.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_decorateExprWithEmpty;

    public static final String[] occurs_local = new String[num_local_attrs];

    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

    /**
     * There is one row per child, five in all. Only the row for e is allocated in the static block
     * below, so asking for a token child's row yields null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[5][];

    static {
        childInheritedAttributes[i_e] = new Lazy[num_inh_attrs];
    }

    /**
     * Translation-attribute tables are likewise allocated only for e, with one entry per
     * synthesized attribute of Expr.
     */
    public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];

    public static final Lazy[][] childTransDecSites = new Lazy[5][];

    static {
        childTransInheritedAttributes[i_e] = new Lazy[NExpr.num_syn_attrs][];
        childTransDecSites[i_e] = new Lazy[NExpr.num_syn_attrs];
    }

    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

    public static final boolean[] localIsForward = new boolean[num_local_attrs];

    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

    /**
     * No child takes its inherited context from a type variable, so each of the five entries is
     * -1.
     */
    public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };

    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    /**
     * Each child field first holds whatever the constructor received. Its typed getter stores back
     * the value Util.demand returns, so later calls pass the already-demanded value.
     */
    private Object childDecorateKwd;

    private Object child_e;

    private Object childWithKwd;

    private Object childLCurly;

    private Object childRCurly;

    /**
     * All constructors chain to the eight-argument one. Leaving out origin passes null, and
     * leaving out isUniqueInvocation passes false. Only isUniqueInvocation and location reach the
     * superclass.
     */
    public PdecorateExprWithEmpty(final NOriginInfo origin, final Object childDecorateKwd, final Object child_e, final Object childWithKwd, final Object childLCurly, final Object childRCurly, final Object location) {
        this(origin, false, childDecorateKwd, child_e, childWithKwd, childLCurly, childRCurly, location);
    }

    public PdecorateExprWithEmpty(final boolean isUniqueInvocation, final Object childDecorateKwd, final Object child_e, final Object childWithKwd, final Object childLCurly, final Object childRCurly, final Object location) {
        this(null, isUniqueInvocation, childDecorateKwd, child_e, childWithKwd, childLCurly, childRCurly, location);
    }

    public PdecorateExprWithEmpty(final Object childDecorateKwd, final Object child_e, final Object childWithKwd, final Object childLCurly, final Object childRCurly, final Object location) {
        this(null, childDecorateKwd, child_e, childWithKwd, childLCurly, childRCurly, location);
    }

    public PdecorateExprWithEmpty(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childDecorateKwd, final Object child_e, final Object childWithKwd, final Object childLCurly, final Object childRCurly, final Object location) {
        super(isUniqueInvocation, location);
        this.childDecorateKwd = childDecorateKwd;
        this.child_e = child_e;
        this.childWithKwd = childWithKwd;
        this.childLCurly = childLCurly;
        this.childRCurly = childRCurly;
    }

    /**
     * Casts the demanded child to the keyword token type and caches it in the field, so a wrongly
     * typed child fails here with a ClassCastException.
     */
    public final TDecorate_kwd getChild__G_4() {
        final TDecorate_kwd result = (TDecorate_kwd) Util.demand(childDecorateKwd);
        childDecorateKwd = result;
        return result;
    }

    public final NExpr getChild_e() {
        final NExpr result = (NExpr) Util.demand(child_e);
        child_e = result;
        return result;
    }

    public final TWith_kwd getChild__G_2() {
        final TWith_kwd result = (TWith_kwd) Util.demand(childWithKwd);
        childWithKwd = result;
        return result;
    }

    public final TLCurly_t getChild__G_1() {
        final TLCurly_t result = (TLCurly_t) Util.demand(childLCurly);
        childLCurly = result;
        return result;
    }

    public final TRCurly_t getChild__G_0() {
        final TRCurly_t result = (TRCurly_t) Util.demand(childRCurly);
        childRCurly = result;
        return result;
    }

    /**
     * Demands and returns the child at index through its typed getter. Any index outside 0 to 4
     * gives null rather than an exception.
     */
    @Override()
    public Object getChild(final int index) {
        switch(index) {
            case i__G_4:
                return getChild__G_4();
            case i_e:
                return getChild_e();
            case i__G_2:
                return getChild__G_2();
            case i__G_1:
                return getChild__G_1();
            case i__G_0:
                return getChild__G_0();
            default:
                return null;
        }
    }

    /**
     * Returns the stored child without demanding it, so the result may still be the object passed
     * to the constructor if no typed getter has run yet.
     */
    @Override()
    public Object getChildLazy(final int index) {
        switch(index) {
            case i__G_4:
                return childDecorateKwd;
            case i_e:
                return child_e;
            case i__G_2:
                return childWithKwd;
            case i__G_1:
                return childLCurly;
            case i__G_0:
                return childRCurly;
            default:
                return null;
        }
    }

    /**
     * Only e has a decoration site; token indices get null.
     */
    @Override()
    public Lazy getChildDecSite(final int index) {
        switch(index) {
            case i_e:
                // The child is decorated at its site in the forward.
                return (context) -> context.forward().childDecorated(i_e);
            default:
                return null;
        }
    }

    @Override()
    public final int getNumberOfChildren() {
        return 5;
    }

    /**
     * These lookups index static arrays shared by every instance. They return what
     * initProductionAttributeDefinitions or Init stored there, or null for slots nobody filled.
     */
    @Override()
    public Lazy getSynthesized(final int index) {
        return synthesizedAttributes[index];
    }

    @Override()
    public Lazy[] getLocalInheritedAttributes(final int key) {
        return localInheritedAttributes[key];
    }

    @Override()
    public Lazy[] getChildInheritedAttributes(final int key) {
        return childInheritedAttributes[key];
    }

    @Override()
    public Lazy[][] getLocalTransInheritedAttributes(final int key) {
        return localTransInheritedAttributes[key];
    }

    @Override()
    public Lazy[][] getChildTransInheritedAttributes(final int key) {
        return childTransInheritedAttributes[key];
    }

    @Override()
    public Lazy[] getLocalTransDecSites(final int key) {
        return localTransDecSites[key];
    }

    @Override()
    public Lazy[] getChildTransDecSites(final int key) {
        return childTransDecSites[key];
    }

    /**
     * Rebuilds this node with e replaced by the undecorated form taken from context, reusing the
     * token children and location as stored. Because it uses the six-argument constructor, the
     * copy has a null origin and isUniqueInvocation false.
     */
    @Override()
    public Node evalUndecorate(final DecoratedNode context) {
        return new PdecorateExprWithEmpty(this.childDecorateKwd, context.childUndecoratedLazy(i_e), this.childWithKwd, this.childLCurly, this.childRCurly, this.anno_silver_core_location);
    }

    /**
     * Always true, so evalForward is the source of this node's forward.
     */
    @Override()
    public boolean hasForward() {
        return true;
    }

    // Forwards to decorateExprWith with an empty list of inherited attribute definitions.
    @Override()
    public Node evalForward(final DecoratedNode context) {
        // Arguments go in decorateExprWith's order: keyword, e, with, left brace, the empty
        // inherited list, right brace, then location. Tokens pass through childAsIsLazy, while e
        // is decorated by this context and wrapped, which is why getChildDecSite for e looks it up
        // in the forward.
        return new silver.compiler.definition.core.PdecorateExprWith(true, context.childAsIsLazy(i__G_4), new Thunk(new Thunk.Evaluable<Object>() {

            public final Object eval() {
                // createDecoratedChild sits in the Thunk's eval, so it does not run while the
                // forward node is being built.
                return new NExpr.DecorationSiteWrapper(context.createDecoratedChild(PdecorateExprWithEmpty.i_e));
            }
        }), context.childAsIsLazy(i__G_2), context.childAsIsLazy(i__G_1), new Thunk(new Thunk.Evaluable<Object>() {

            public final Object eval() {
                // The empty list node gets its location from the term that was decorated, the same
                // value the forward itself uses. Each of the two thunks computes that value
                // separately.
                return new silver.compiler.definition.core.PexprInhsEmpty(false, new Thunk(new Thunk.Evaluable<Object>() {

                    public final Object eval() {
                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }
                }));
            }
        }), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() {

            // The forward's location is the location annotation of the original term, recovered
            // through PgetTermThatWasDecorated and cast to Alocation.
            public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
        }));
    }

    @Override()
    public Lazy getForwardInheritedAttributes(final int index) {
        return forwardInheritedAttributes[index];
    }

    @Override()
    public Lazy getLocal(final int key) {
        return localAttributes[key];
    }

    @Override()
    public Lazy getLocalDecSite(final int key) {
        return localDecSites[key];
    }

    @Override()
    public boolean getLocalIsForward(final int key) {
        return localIsForward[key];
    }

    @Override()
    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }

    @Override()
    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }

    @Override()
    public String getName() {
        return "silver:compiler:definition:core:decorateExprWithEmpty";
    }

    /**
     * Checks the five children against their declared types in order, demanding each one through
     * its getter. The first mismatch or error is wrapped in a TraceException naming that child, so
     * later children are not checked. On success the result is always the Expr base type.
     */
    @Override()
    public final TypeRep getType() {
        try {
            // A false result from unify becomes a SilverInternalError, which the catch immediately
            // wraps with the child's name.
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), Reflection.getType(getChild__G_4()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:decorateExprWithEmpty'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:decorateExprWithEmpty'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(getChild__G_2()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:decorateExprWithEmpty'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_1()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:decorateExprWithEmpty'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:decorateExprWithEmpty'", e);
        }
        return new BaseTypeRep("silver:compiler:definition:core:Expr");
    }

    /**
     * Registers unparse in the shared synthesized table. It must run before any node of this
     * production asks for unparse, or getSynthesized returns null for that slot.
     */
    static void initProductionAttributeDefinitions() {
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override
            public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
                // Builds "decorate " followed by e's unparse and " with {}". For example, if e
                // unparses to f(x), the result is "decorate f(x) with {}". The braces are written
                // as literal text, not taken from the brace tokens.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("decorate "), new Thunk(new Thunk.Evaluable<Object>() {

                    public final Object eval() {
                        // e's unparse is read from the decorated child. This inner append is
                        // passed to the outer append as a Thunk, so it is not evaluated when the
                        // outer argument array is built.
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(" with {}") }, null);
                    }
                }) }, null);
            }
        };
    }

    /**
     * A single shared instance serves reflection and reification for this production.
     */
    public static final RTTIManager.Prodleton<PdecorateExprWithEmpty> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PdecorateExprWithEmpty> {

        @Override()
        public PdecorateExprWithEmpty reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            assert annotationNames.length == annotationASTs.length;
            Object childDecorateKwd = null, child_e = null, childWithKwd = null, childLCurly = null, childRCurly = null, location = null;
            final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
            if (!TypeRep.unify(resultType, givenType)) {
                throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:decorateExprWithEmpty AST.");
            }
            if (childASTs.length != 5) {
                throw new SilverError("Production silver:compiler:definition:core:decorateExprWithEmpty expected 5 child(ren), but got " + childASTs.length + ".");
            }
            String[] expectedAnnotationNames = { "silver:core:location" };
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new SilverError("Production silver:compiler:definition:core:decorateExprWithEmpty expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            // Children are reified one at a time against their declared types. A failure is
            // rethrown as ChildReifyTraceException carrying the child name, the child count 5 and
            // the child's index, so later children are never attempted.
            try {
                childDecorateKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), childASTs[i__G_4]);
                child_e = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "_G_4", 5, i__G_4, e);
            }
            try {
                child_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
                childWithKwd = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "e", 5, i_e, e);
            }
            try {
                childWithKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[i__G_2]);
                childLCurly = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "_G_2", 5, i__G_2, e);
            }
            try {
                childLCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i__G_1]);
                childRCurly = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "_G_1", 5, i__G_1, e);
            }
            try {
                childRCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i__G_0]);
                location = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "_G_0", 5, i__G_0, e);
            }
            try {
                // The single annotation is reified as a Location. Reading position 0 only works
                // because the name check above required exactly one annotation.
                location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
            } catch (SilverException e) {
                throw new AnnotationReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "silver:core:location", e);
            }
            return new PdecorateExprWithEmpty(childDecorateKwd, child_e, childWithKwd, childLCurly, childRCurly, location);
        }

        @Override()
        public PdecorateExprWithEmpty constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;
            final Object childDecorateKwd = children[counter];
            counter++;
            final Object child_e = children[counter];
            counter++;
            final Object childWithKwd = children[counter];
            counter++;
            final Object childLCurly = children[counter];
            counter++;
            final Object childRCurly = children[counter];
            counter++;
            counter = 0;
            final Object location = annos[counter];
            counter++;
            return new PdecorateExprWithEmpty(childDecorateKwd, child_e, childWithKwd, childLCurly, childRCurly, location);
        }

        @Override()
        public String getName() {
            return "silver:compiler:definition:core:decorateExprWithEmpty";
        }

        @Override()
        public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
            return NExpr.nonterminalton;
        }

        @Override()
        public String getTypeUnparse() {
            return "top::Expr ::= 'decorate' e::Expr 'with' '{' '}' ";
        }

        @Override()
        public int getChildCount() {
            return 5;
        }

        @Override()
        public int getAnnoCount() {
            return 1;
        }

        public String[] getOccursInh() {
            return occurs_inh;
        }

        @Override()
        public String[] getChildTypes() {
            return childTypes;
        }

        @Override()
        public Lazy[][] getChildInheritedAttributes() {
            return childInheritedAttributes;
        }

        public Prodleton() {
        }
    }

    @Override()
    public RTTIManager.Prodleton<PdecorateExprWithEmpty> getProdleton() {
        return prodleton;
    }

    public static final NodeFactory<NExpr> factory = new Factory();

    public static final class Factory extends NodeFactory<NExpr> {

        /**
         * Uses the same positional layout as constructDirect: children[0] to children[4] in
         * index-constant order, then annotations[0] as the location.
         */
        @Override()
        public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PdecorateExprWithEmpty(children[0], children[1], children[2], children[3], children[4], annotations[0]);
        }

        @Override()
        public final AppTypeRep getType() {
            // Builds the type by applying a five-parameter function type with a location
            // annotation to each argument type in order: Decorate_kwd, Expr, With_kwd, LCurly_t,
            // RCurly_t and Location, and finally the result type Expr.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
        }

        @Override()
        public final String toString() {
            return "silver:compiler:definition:core:decorateExprWithEmpty";
        }

        public Factory() {
        }
    }
}
