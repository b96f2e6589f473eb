/*
 * Represents the expression `traverse n()`, a traverse keyword, a qualified name and empty
 * parentheses, as an Expr tree node whose four children are held lazily and forced on first
 * access. The node forwards: evalForward rebuilds it as a PtraverseProdExprAnno node, supplying an
 * empty positional argument list, a synthetic comma and an empty annotation argument list, so
 * later work runs on that forwarded node. Attribute slot tables are static arrays shared by every
 * instance, sized from NExpr and Init counts, and the overridden getters index into them by key.
 * The nested Prodleton rebuilds a node from an AST after checking the result type, the child count
 * and the annotation names. Factory builds a node from plain argument arrays.
 */
package silver.compiler.extension.rewriting;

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
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PemptyAnnoAppExprs;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PtraverseProdEmpty extends NExpr {
    // Constructor
    public PtraverseProdEmpty(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_traverse, final Object c_n, final Object c_lparen, final Object c_rparen, final Object a_silver_core_location) {
        // Each child is stored as given, either an evaluated value or a pending thunk. The typed
        // getters below resolve it on demand. Only the uniqueness flag and the location annotation
        // go to the superclass.
        super(isUniqueInvocation, a_silver_core_location);
        this.child_traverse = c_traverse;
        this.child_n = c_n;
        this.child_lparen = c_lparen;
        this.child_rparen = c_rparen;
    }

    /**
     * Defaults the uniqueness flag to false.
     */
    public PtraverseProdEmpty(final NOriginInfo origin, final Object c_traverse, final Object c_n, final Object c_lparen, final Object c_rparen, final Object a_silver_core_location) {
        this(origin, false, c_traverse, c_n, c_lparen, c_rparen, a_silver_core_location);
    }

    /**
     * Defaults the origin to null, keeping the caller's uniqueness flag.
     */
    public PtraverseProdEmpty(final boolean isUniqueInvocation, final Object c_traverse, final Object c_n, final Object c_lparen, final Object c_rparen, final Object a_silver_core_location) {
        this(null, isUniqueInvocation, c_traverse, c_n, c_lparen, c_rparen, a_silver_core_location);
    }

    /**
     * The shortest form: null origin and not unique. evalUndecorate, reify, constructDirect and
     * Factory all build nodes through this constructor.
     */
    public PtraverseProdEmpty(final Object c_traverse, final Object c_n, final Object c_lparen, final Object c_rparen, final Object a_silver_core_location) {
        this(null, c_traverse, c_n, c_lparen, c_rparen, a_silver_core_location);
    }

    // Child data
    public static final int i__G_3 = 0;
    /**
     * Util.demand forces the stored child, and the result is written back into the field so later
     * calls skip evaluation. The index constant above matches this child's case in getChild and
     * getChildLazy.
     */
    public final TTraverse_t getChild__G_3() {
        TTraverse_t result = (TTraverse_t) Util.demand(child_traverse);
        child_traverse = result;
        return result;
    } private Object child_traverse;
    public static final int i_n = 1;
    /**
     * Same demand-and-cache pattern as the other getters. This is the only child whose declared
     * type is a nonterminal.
     */
    public final NQName getChild_n() {
        NQName result = (NQName) Util.demand(child_n);
        child_n = result;
        return result;
    } private Object child_n;
    public static final int i__G_1 = 2;
    public final TLParen_t getChild__G_1() {
        TLParen_t result = (TLParen_t) Util.demand(child_lparen);
        child_lparen = result;
        return result;
    } private Object child_lparen;
    public static final int i__G_0 = 3;
    public final TRParen_t getChild__G_0() {
        TRParen_t result = (TRParen_t) Util.demand(child_rparen);
        child_rparen = result;
        return result;
    } private Object child_rparen;
    /**
     * Holds one entry per child, in child-index order. Only index 1, the QName, carries a type
     * name; the three terminal children have null.
     */
    public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", null, null};

    @Override
    public Object getChild(final int index) {
        // Forces the child through its caching getter. An index outside 0..3 yields null rather
        // than an exception.
        switch (index) {
            case 0: return this.getChild__G_3();
            case 1: return this.getChild_n();
            case 2: return this.getChild__G_1();
            case 3: return this.getChild__G_0();
            default: return null;
        }
    }
    @Override
    public Object getChildLazy(final int index) {
        // Returns the raw field, which may still be an unevaluated thunk. Unlike getChild, it
        // neither forces nor caches it.
        switch (index) {
            case 0: return this.child_traverse;
            case 1: return this.child_n;
            case 2: return this.child_lparen;
            case 3: return this.child_rparen;
            default: return null;
        }
    }
    @Override
    public Lazy getChildDecSite(final int index) {
        // No child has a decoration site, so every index falls to the default and yields null.
        switch (index) {
            default: return null;
        }
    }
    @Override
    public final int getNumberOfChildren() {
        return 4;
    }

    // Synthesized
    public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
    @Override
    public Lazy getSynthesized(final int index) {
        // Looks up the static table shared by all instances, indexed by NExpr's
        // synthesized-attribute numbering.
        return PtraverseProdEmpty.synthesizedAttributes[index];
    }

    // Inherited
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
    /**
     * Has one row per local of this production. Its length comes from Init, as do the other local
     * tables.
     */
    public static final Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdEmpty][];
    /**
     * Has one row per child, but only row 1 (the QName child) is allocated in the static block.
     * Rows for the terminal children stay null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
    static { childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs]; } public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
    static { childTransInheritedAttributes[1] = new Lazy[NQName.num_syn_attrs][]; } public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdEmpty][][];
    /**
     * Like the tables above, only the QName child's row is allocated, with one slot per NQName
     * synthesized attribute.
     */
    public static final Lazy[][] childTransDecSites = new Lazy[4][];
    static { childTransDecSites[1] = new Lazy[NQName.num_syn_attrs]; } public static final Lazy[][] localTransDecSites = new Lazy[Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdEmpty][];
    @Override
    public Lazy[] getLocalInheritedAttributes(final int key) {
        return PtraverseProdEmpty.localInheritedAttributes[key];
    }
    @Override
    public Lazy[] getChildInheritedAttributes(final int key) {
        return PtraverseProdEmpty.childInheritedAttributes[key];
    }
    @Override
    public Lazy[][] getLocalTransInheritedAttributes(final int key) {
        return PtraverseProdEmpty.localTransInheritedAttributes[key];
    }
    @Override
    public Lazy[][] getChildTransInheritedAttributes(final int key) {
        return PtraverseProdEmpty.childTransInheritedAttributes[key];
    }
    @Override
    public Lazy[] getLocalTransDecSites(final int key) {
        return PtraverseProdEmpty.localTransDecSites[key];
    }
    @Override
    public Lazy[] getChildTransDecSites(final int key) {
        return PtraverseProdEmpty.childTransDecSites[key];
    }

    // reconstructANode
    @Override
    public Node evalUndecorate(final DecoratedNode context) {
        // Rebuilds an equivalent node with n taken in its undecorated form from the context. The
        // terminal children and the location are reused from this node as they stand. The
        // five-argument constructor makes the copy non-unique, with a null origin.
        return new PtraverseProdEmpty(this.child_traverse, context.childUndecoratedLazy(i_n), this.child_lparen, this.child_rparen, this.anno_silver_core_location);
    }

    // top::Expr ::= 'traverse' n::QName '(' ')'
    @Override
    public boolean hasForward() {
        // Returning true tells the runtime to use evalForward for any attribute this production
        // does not define itself.
        return true;
    }
    @Override
    public Node evalForward(final DecoratedNode context) {
        // Arguments to PtraverseProdExprAnno, in order: the traverse token as is, n undecorated,
        // '(' as is, an empty AppExprs at '(''s location, a ',' token at PbogusLoc, an empty
        // AnnoAppExprs at ')''s location, ')' as is, and the location from
        // PgetTermThatWasDecorated. For example, `traverse f()` is treated as the same call with
        // both argument lists empty. Each new piece is wrapped in a Thunk, so it is built only
        // when the forwarded node demands it.
        return new PtraverseProdExprAnno(false, context.childAsIsLazy(i__G_3), Thunk.transformUndecorate(context.childDecoratedLazy(i_n)), context.childAsIsLazy(i__G_1), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PemptyAppExprs(false, ((TLParen_t) context.childAsIs(i__G_1)).location); } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null))); } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PemptyAnnoAppExprs(false, ((TRParen_t) context.childAsIs(i__G_0)).location); } }), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
    }
    @Override
    public Lazy getForwardInheritedAttributes(final int index) {
        // Looks up the inherited-attribute definitions that this production supplies to its
        // forward, by NExpr inherited-attribute index.
        return PtraverseProdEmpty.forwardInheritedAttributes[index];
    }

    // Locals
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdEmpty;
    /**
     * The three local tables below share this length, and getLocal, getLocalDecSite and
     * getLocalIsForward index into them by the same key.
     */
    public static final Lazy[] localAttributes = new Lazy[PtraverseProdEmpty.num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[PtraverseProdEmpty.num_local_attrs];
    public static final boolean[] localIsForward = new boolean[PtraverseProdEmpty.num_local_attrs];
    @Override
    public Lazy getLocal(final int key) {
        return PtraverseProdEmpty.localAttributes[key];
    }
    @Override
    public Lazy getLocalDecSite(final int key) {
        return PtraverseProdEmpty.localDecSites[key];
    }
    @Override
    public boolean getLocalIsForward(final int key) {
        return PtraverseProdEmpty.localIsForward[key];
    }
    @Override
    public final int getNumberOfLocalAttrs() {
        return PtraverseProdEmpty.num_local_attrs;
    }
    /**
     * Holds local attribute names indexed like the other local tables. getNameOfLocalAttr reads
     * from it directly with no bounds check beyond Java's own.
     */
    public static final String[] occurs_local = new String[PtraverseProdEmpty.num_local_attrs];
    @Override
    public final String getNameOfLocalAttr(final int index) {
        return PtraverseProdEmpty.occurs_local[index];
    }
    /**
     * Has one entry per child, each set to -1.
     */
    public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
    public static final int[] localInhContextTypeVars = new int[PtraverseProdEmpty.num_local_attrs];

    @Override
    public String getName() {
        return "silver:compiler:extension:rewriting:traverseProdEmpty";
    }

    // Unify each child's type with its declared type
    @Override
    public final TypeRep getType() {
        // Forces every child in child order and unifies its runtime type with the declared type.
        // The first failure is wrapped in a TraceException that names the child. When all four
        // unify, the result is always Expr.
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_3()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:rewriting:traverseProdEmpty'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_n()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:rewriting:traverseProdEmpty'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_1()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:rewriting:traverseProdEmpty'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseProdEmpty'", e);
        }
        return new BaseTypeRep("silver:compiler:definition:core:Expr");
    }

    // Initialization
    public static final RTTIManager.Prodleton<PtraverseProdEmpty> prodleton = new Prodleton();
    public static final class Prodleton extends RTTIManager.Prodleton<PtraverseProdEmpty> {
        @Override
        public PtraverseProdEmpty reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // Annotation names and their ASTs are paired by position. This only holds under the
            // assertion check when assertions are enabled.
            assert(annotationNames.length == annotationASTs.length);
            // Location is the only annotation, so its AST sits at index 0.
            final int ia_silver_core_location = 0;
            // Check type is correct
            {
                final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
                // The requested result type must unify with Expr. Unification may bind type
                // variables in resultType as a side effect.
                if (!TypeRep.unify(resultType, givenType)) {
                    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseProdEmpty AST.");
                }
            }
            // Check the children and annotations length
            if (childASTs.length != 4) {
                throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdEmpty expected 4 child(ren), but got " + childASTs.length + ".");
            }
            final String[] expectedAnnotationNames = {"silver:core:location"};
            // Arrays.equals needs exactly the single name, in order. A missing, extra or renamed
            // annotation is rejected with a message listing expected and found names.
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
              throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdEmpty expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            // Reify the children
            Object c_traverse =null;
            // Each child is reified against its declared type, in index order. A failure is
            // rethrown with the production name, child name, child count and index, so the error
            // points at the faulty child.
            try {
                c_traverse = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[i__G_3]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "_G_3", childASTs.length, i__G_3, e);
            }
            Object c_n =null;
            try {
                c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[i_n]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "n", childASTs.length, i_n, e);
            }
            Object c_lparen =null;
            try {
                c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[i__G_1]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "_G_1", childASTs.length, i__G_1, e);
            }
            Object c_rparen =null;
            try {
                c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[i__G_0]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "_G_0", childASTs.length, i__G_0, e);
            }
            // Reify annotations
            Object a_silver_core_location =null;
            try {
                // Reifies the location annotation as a silver:core:Location. A failure is wrapped
                // with the annotation's full name.
                a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
            } catch (final SilverException e) {
                throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseProdEmpty", "silver:core:location", e);
            }
            // Construct the node
            return new PtraverseProdEmpty(c_traverse, c_n, c_lparen, c_rparen, a_silver_core_location);
        }
        @Override
        public PtraverseProdEmpty constructDirect(final Object[] children, final Object[] annos) {
            // Reads children positionally, without the checks reify performs. An array shorter
            // than four children throws ArrayIndexOutOfBoundsException.
            int counter = 0;
            final Object c_traverse = children[counter];
            ++counter;
            final Object c_n = children[counter];
            ++counter;
            final Object c_lparen = children[counter];
            ++counter;
            final Object c_rparen = children[counter];
            ++counter;

            // The counter is reset because annotations are indexed separately from children.
            // Location is expected at annos[0].
            counter = 0;
            final Object a_silver_core_location = annos[counter];
            ++counter;

            return new PtraverseProdEmpty(c_traverse, c_n, c_lparen, c_rparen, a_silver_core_location);
        }
        @Override
        public String getName() {
            return "silver:compiler:extension:rewriting:traverseProdEmpty";
        }
        @Override
        public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
            return NExpr.nonterminalton;
        }
        @Override
        public String getTypeUnparse() {
            // Gives the production's signature as text, matching the grammar comment above
            // hasForward.
            return "top::Expr ::= 'traverse' n::QName '(' ')' ";
        }
        @Override
        public int getChildCount() {
            // Agrees with getNumberOfChildren and the length check in reify.
            return 4;
        }
        @Override
        public int getAnnoCount() {
            return 1;
        }
        public String[] getOccursInh() {
            return PtraverseProdEmpty.occurs_inh;
        }
        @Override
        public String[] getChildTypes() {
            return PtraverseProdEmpty.childTypes;
        }
        @Override
        public Lazy[][] getChildInheritedAttributes() {
            return PtraverseProdEmpty.childInheritedAttributes;
        }
    }
    @Override
    public RTTIManager.Prodleton<PtraverseProdEmpty> getProdleton() {
        return prodleton;
    }
    public static final NodeFactory<NExpr> factory = new Factory();
    public static final class Factory extends NodeFactory<NExpr> {
        public Factory() { super(); }
        @Override
        public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Maps children[0..3] to traverse, n, '(' and ')', and annotations[0] to location.
            // There is no length or type check.
            return new PtraverseProdEmpty(children[0], children[1], children[2], children[3], annotations[0]);
        }
        @Override
        public final AppTypeRep getType() {
            // Builds the curried type from the inside out: a function of four positional
            // parameters plus a named location parameter, applied to Traverse_t, QName, LParen_t,
            // RParen_t and Location, with Expr as the result.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
        }
        @Override
        public final String toString() {
            return "silver:compiler:extension:rewriting:traverseProdEmpty";
        }
    }

    /**
     * Has an empty body, so this class adds no attribute definitions to the static tables here.
     */
    static void initProductionAttributeDefinitions() {
    }
}
