/*
 * Defines a message node that wraps a decorated command-line configuration, a source location and
 * a message string, and at evaluation time forwards to either an error or a warning message built
 * from the same location and text. The choice comes from one boolean attribute that the
 * configuration child synthesizes, so no message kind is fixed at construction. Children are held
 * as possibly unevaluated values and are forced only when read through the typed getters, which
 * store the forced value back. Static attribute tables are shared by every instance and are looked
 * up by index through the overridden accessors. The nested prodleton rebuilds instances from
 * reflective ASTs, and the factory builds them from positional child arrays.
 */
package silver.compiler.analysis.warnings.flow;

import common.DecoratedNode;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.NMessage;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

public final class PmwdaWrn extends silver.langutil.NMessage {

    public static final int i_config = 0;
    public static final int i_l = 1;
    public static final int i_m = 2;
    /**
     * Only the location child, at index 1, has a nonterminal type name here; the config and
     * message slots stay null.
     */
    public static final String[] childTypes = { null, "silver:core:Location", null };

    /**
     * Count of local attributes, taken from the shared init class; every per-local table below is
     * sized by it.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_mwdaWrn;

    public static final String[] occurs_local = new String[PmwdaWrn.num_local_attrs];

    /**
     * Indexed by the inherited-attribute numbering of the message nonterminal and looked up by
     * getForwardInheritedAttributes for the forwarded error or warning.
     */
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NMessage.num_inh_attrs];

    public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NMessage.num_syn_attrs];

    /**
     * One slot per child, in the order config, l, m; only slot 1 gets an array, in the static
     * block, so lookups for children 0 and 2 return null.
     */
    public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

    public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];

    public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];

    public static final common.Lazy[] localAttributes = new common.Lazy[PmwdaWrn.num_local_attrs];

    public static final common.Lazy[] localDecSites = new common.Lazy[PmwdaWrn.num_local_attrs];

    public static final boolean[] localIsForward = new boolean[PmwdaWrn.num_local_attrs];

    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PmwdaWrn.num_local_attrs][];

    public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PmwdaWrn.num_local_attrs][][];

    public static final common.Lazy[][] localTransDecSites = new common.Lazy[PmwdaWrn.num_local_attrs][];

    /**
     * Each of the three children has the value -1 here.
     */
    public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };

    public static final int[] localInhContextTypeVars = new int[PmwdaWrn.num_local_attrs];

    static {
        // Sized by the location nonterminal's own inherited and synthesized counts, since these
        // tables describe attributes supplied to that child.
        PmwdaWrn.childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
        PmwdaWrn.childTransInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
        PmwdaWrn.childTransDecSites[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
    }

    public static final common.RTTIManager.Prodleton<PmwdaWrn> prodleton = new Prodleton();

    private Object child_config;

    private Object child_l;

    private Object child_m;

    /**
     * Every other constructor ends here; children are kept exactly as passed, so thunks stay
     * unevaluated until a getter demands them.
     */
    public PmwdaWrn(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_config, final Object c_l, final Object c_m) {
        super(origin, isUniqueInvocation);

        this.child_config = c_config;
        this.child_l = c_l;
        this.child_m = c_m;
    }

    /**
     * Defaults isUniqueInvocation to false.
     */
    public PmwdaWrn(final NOriginInfo origin, final Object c_config, final Object c_l, final Object c_m) {
        this(origin, false, c_config, c_l, c_m);
    }

    /**
     * Passes a null origin.
     */
    public PmwdaWrn(final boolean isUniqueInvocation, final Object c_config, final Object c_l, final Object c_m) {
        this(null, isUniqueInvocation, c_config, c_l, c_m);
    }

    public PmwdaWrn(final Object c_config, final Object c_l, final Object c_m) {
        this(null, c_config, c_l, c_m);
    }

    public final common.DecoratedNode getChild_config() {
        // Forces the stored value if it is still lazy and writes the forced result back, so later
        // reads skip the demand; the cast expects a decorated node.
        final common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(this.child_config);
        this.child_config = result;

        return result;
    }

    public final NLocation getChild_l() {
        // Same force-and-cache pattern, cast to a location node.
        final NLocation result = (NLocation)common.Util.demand(this.child_l);
        this.child_l = result;

        return result;
    }

    public final common.StringCatter getChild_m() {
        // Same force-and-cache pattern; the message text is held as a string-building value, not a
        // plain String.
        final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_m);
        this.child_m = result;

        return result;
    }

    @Override
    public Object getChild(final int index) {
        // Index 0 is config, 1 is l, 2 is m, matching the i_ constants; any other index yields
        // null, not an exception.
        switch(index) {
            case 0:
                return this.getChild_config();
            case 1:
                return this.getChild_l();
            case 2:
                return this.getChild_m();
            default:
                return null;
        }
    }

    @Override
    public Object getChildLazy(final int index) {
        // Unlike getChild, returns whatever is stored, which may still be an unforced thunk.
        switch(index) {
            case 0:
                return this.child_config;
            case 1:
                return this.child_l;
            case 2:
                return this.child_m;
            default:
                return null;
        }
    }

    @Override
    public common.Lazy getChildDecSite(final int index) {
        // Returns null for every index; this production defines no child decoration sites.
        switch(index) {
            default:
                return null;
        }
    }

    @Override
    public final int getNumberOfChildren() {
        return 3;
    }

    @Override
    public common.Lazy getSynthesized(final int index) {
        return PmwdaWrn.synthesizedAttributes[index];
    }

    @Override
    public common.Lazy[] getLocalInheritedAttributes(final int key) {
        return PmwdaWrn.localInheritedAttributes[key];
    }

    @Override
    public common.Lazy[] getChildInheritedAttributes(final int key) {
        return PmwdaWrn.childInheritedAttributes[key];
    }

    @Override
    public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
        return PmwdaWrn.localTransInheritedAttributes[key];
    }

    @Override
    public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
        return PmwdaWrn.childTransInheritedAttributes[key];
    }

    @Override
    public common.Lazy[] getLocalTransDecSites(final int key) {
        return PmwdaWrn.localTransDecSites[key];
    }

    @Override
    public common.Lazy[] getChildTransDecSites(final int key) {
        return PmwdaWrn.childTransDecSites[key];
    }

    @Override
    public common.Node evalUndecorate(final common.DecoratedNode context) {
        // Rebuilds the node from the context's views of the children: config stays decorated, l is
        // undecorated, and m is reused from this node as is.
        return new PmwdaWrn(this.origin, context.childDecoratedLazy(i_config), context.childUndecoratedLazy(i_l), this.child_m);
    }

    @Override
    public boolean hasForward() {
        return true;
    }

    @Override
    public common.Node evalForward(final common.DecoratedNode context) {
        // Demands the config child's errorMwda attribute: true builds an error, false a warning.
        // Both branches give a fresh construction origin, the undecorated location and the message
        // still lazy, so m is not forced here. The chosen node is then duplicated for forwarding
        // with this node and a source-location string attached.
        return ((((Boolean)((DecoratedNode)context.childAsIs(i_config)).synthesized(Init.silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs)).booleanValue()) ? new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_l)), context.childAsIsLazy(i_m)) : new Pwrn(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_l)), context.childAsIsLazy(i_m))).duplicateForForwarding(context.getNode(), "silver:core:loc(\"MwdaFlag.sv\", 46, 4, 48, 18, 1014, 1071)");
    }

    @Override
    public common.Lazy getForwardInheritedAttributes(final int index) {
        return PmwdaWrn.forwardInheritedAttributes[index];
    }

    @Override
    public common.Lazy getLocal(final int key) {
        return PmwdaWrn.localAttributes[key];
    }

    @Override
    public common.Lazy getLocalDecSite(final int key) {
        return PmwdaWrn.localDecSites[key];
    }

    @Override
    public boolean getLocalIsForward(final int key) {
        return PmwdaWrn.localIsForward[key];
    }

    @Override
    public final int getNumberOfLocalAttrs() {
        return PmwdaWrn.num_local_attrs;
    }

    @Override
    public final String getNameOfLocalAttr(final int index) {
        return PmwdaWrn.occurs_local[index];
    }

    @Override
    public String getName() {
        return "silver:compiler:analysis:warnings:flow:mwdaWrn";
    }

    @Override
    public NMessage duplicate(final common.Node redex, final common.ConsCell notes) {
        final NOriginInfo oi;
        // With a redex, the origin records both this node and the redex, each with the same notes;
        // without one, only this node and the notes.
        if(redex != null) {
            oi = new PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true);
        } else {
            oi = new PoriginOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
        }

        return new PmwdaWrn(oi, this.child_config, this.child_l, this.child_m);
    }

    @Override
    public NMessage updateOriginInfo(final NOriginInfo oi) {
        // Swaps in the given origin and keeps the same children.
        return new PmwdaWrn(oi, this.child_config, this.child_l, this.child_m);
    }

    @Override
    public final common.TypeRep getType() {
        try {
            // Each check forces its child through the getter, so calling getType evaluates all
            // three children in order config, l, m.
            if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), common.Reflection.getType(this.getChild_config()))) {
                // A false unification is turned into an internal error, which the catch below
                // wraps in a trace naming the child.
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch(final common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'config' of production 'silver:compiler:analysis:warnings:flow:mwdaWrn'", e);
        }

        try {
            if(!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(this.getChild_l()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch(final common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:analysis:warnings:flow:mwdaWrn'", e);
        }

        try {
            if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_m()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch(final common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'm' of production 'silver:compiler:analysis:warnings:flow:mwdaWrn'", e);
        }

        // Once all three checks pass, the result is always the message type, whatever the
        // children's types were.
        return new common.BaseTypeRep("silver:langutil:Message");
    }

    static void initProductionAttributeDefinitions() {

    }

    public static final class Prodleton extends common.RTTIManager.Prodleton<PmwdaWrn> {

        public Prodleton() {
            super();
        }

        @Override
        public PmwdaWrn reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // Names and AST values are paired by position, so the two arrays must be the same
            // length.
            assert(annotationNames.length == annotationASTs.length);

            final common.TypeRep givenType = new common.BaseTypeRep("silver:langutil:Message");
            // The requested result type must unify with the message type; for example, asking for
            // a Location from this AST fails here before any child is read.
            if(!common.TypeRep.unify(resultType, givenType)) {
                throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:warnings:flow:mwdaWrn AST.");
            }

            if(childASTs.length != 3) {
                throw new common.exceptions.SilverError("Production silver:compiler:analysis:warnings:flow:mwdaWrn expected 3 child(ren), but got " + childASTs.length + ".");
            }

            // The production declares no annotations, so any non-empty name list fails the
            // equality check.
            final String[] expectedAnnotationNames = new String[]{};
            if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new common.exceptions.SilverError("Production silver:compiler:analysis:warnings:flow:mwdaWrn expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
            }

            Object c_config = null;
            Object c_l = null;
            Object c_m = null;

            try {
                // Reifies against a decorated CmdArgs type, matching the decorated config child
                // that evalForward reads.
                c_config = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
            } catch(final common.exceptions.SilverException e) {
                // The wrapped failure carries the production name, the child name, the child count
                // 3 and the child index, so the failing child can be located.
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaWrn", "config", 3, 0, e);
            }

            try {
                c_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[1]);
            } catch(final common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaWrn", "l", 3, 1, e);
            }

            try {
                c_m = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
            } catch(final common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaWrn", "m", 3, 2, e);
            }

            // The origin marks the node as coming from reification and records the source AST and
            // rules.
            return new PmwdaWrn(new PoriginOriginInfo(common.OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_config, c_l, c_m);
        }

        @Override
        public PmwdaWrn constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;

            // Children are read by position in declaration order: config, then l, then m; annos
            // are not read.
            final Object c_config = children[counter];
            ++counter;

            final Object c_l = children[counter];
            ++counter;

            final Object c_m = children[counter];
            ++counter;

            counter = 0;

            // Uses the constructor with a null origin and isUniqueInvocation false.
            return new PmwdaWrn(c_config, c_l, c_m);
        }

        @Override
        public String getName() {
            return "silver:compiler:analysis:warnings:flow:mwdaWrn";
        }

        @Override
        public common.RTTIManager.Nonterminalton<silver.langutil.NMessage> getNonterminalton() {
            return NMessage.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            // Source-level signature: config is decorated CmdArgs, l is a Location and m is a
            // String, producing a Message.
            return "top::Message ::= config::Decorated CmdArgs l::Location m::String ";
        }

        @Override
        public int getChildCount() {
            return 3;
        }

        @Override
        public int getAnnoCount() {
            return 0;
        }

        public String[] getOccursInh() {
            return PmwdaWrn.occurs_inh;
        }

        @Override
        public String[] getChildTypes() {
            // Shares the static array itself rather than a copy.
            return PmwdaWrn.childTypes;
        }

        @Override
        public common.Lazy[][] getChildInheritedAttributes() {
            return PmwdaWrn.childInheritedAttributes;
        }
    }

    @Override
    public common.RTTIManager.Prodleton<PmwdaWrn> getProdleton() {
        return PmwdaWrn.prodleton;
    }

    public static final common.NodeFactory<silver.langutil.NMessage> factory = new Factory();

    public static final class Factory extends common.NodeFactory<silver.langutil.NMessage> {

        public Factory() {
            super();
        }

        @Override
        public final NMessage invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Children map by position to config, l and m; the annotations array is not read.
            return new PmwdaWrn(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
        }

        @Override
        public final common.AppTypeRep getType() {
            // Encodes the curried function type Decorated CmdArgs, then Location, then String,
            // yielding Message, with three parameters and no named annotations.
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:langutil:Message"));
        }

        @Override
        public final String toString() {
            return "silver:compiler:analysis:warnings:flow:mwdaWrn";
        }
    }
}
