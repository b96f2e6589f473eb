/*
 * Checks whether a list of pattern rows covers every primitive value, and returns either nothing
 * or just one row of patterns that no row matches. invoke wraps its four arguments in a node and
 * decorates that node, so the local attributes it reads (subcall, firstPattMissing, numPatts) are
 * worked out against those same children. If the variable-pattern list is non-empty, the answer
 * comes entirely from the subcall local. Otherwise the firstPattMissing value is examined,
 * following forwards as needed, and turned into the result. The getters and attribute tables serve
 * that decoration, and Factory lets the same call be made through a generic children array.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.NMaybe;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * Function node whose four children, in index order conPatts, varPatts, env and flowEnv, stay
 * possibly unevaluated until something demands them.
 */
public final class PcheckPrimitiveCompleteness extends FunctionNode {
    public static final int i_conPatts = 0;
    public static final int i_varPatts = 1;
    public static final int i_env = 2;
    public static final int i_flowEnv = 3;
    /**
     * Sizes every per-local table below; each local attribute is addressed by an index under this
     * count.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Per-child tables are indexed by child position 0 to 3, but the static block fills only
     * position 3, the flow environment, so lookups for the other children give null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
    public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
    public static final Lazy[][] childTransDecSites = new Lazy[4][];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
    static {
        childInheritedAttributes[3] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
        childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];
        childTransDecSites[3] = new Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
    }

    public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    /**
     * Each child field first holds whatever the caller passed, possibly a thunk, and is
     * overwritten with the demanded value the first time its getter runs.
     */
    private Object conPatts;
    private Object varPatts;
    private Object env;
    private Object flowEnv;

    @SuppressWarnings("unchecked")
	public PcheckPrimitiveCompleteness(final Object c_conPatts, final Object c_varPatts, final Object c_env, final Object c_flowEnv) {
        super();
        this.conPatts = c_conPatts;
        this.varPatts = c_varPatts;
        this.env = c_env;
        this.flowEnv = c_flowEnv;
    }

    public final ConsCell getChild_conPatts() {
        // Storing the forced value means later calls skip re-evaluation, and getChildLazy
        // afterwards returns the list itself rather than the thunk.
        final ConsCell result = (ConsCell) Util.<Object>demand(conPatts);
        conPatts = result;
        return result;

    }

    public final ConsCell getChild_varPatts() {
        final ConsCell result = (ConsCell) Util.<Object>demand(varPatts);
        varPatts = result;
        return result;
    }

    public final DecoratedNode getChild_env() {
        final DecoratedNode result = (DecoratedNode) Util.<Object>demand(env);
        env = result;
        return result;
    }

    public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
        final silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv) Util.<Object>demand(flowEnv);
        flowEnv = result;
        return result;
    }

    /**
     * Indices outside 0 to 3 yield null instead of throwing.
     */
    public Object getChild(final int index) {
        switch (index) {
        case i_conPatts: return getChild_conPatts();
        case i_varPatts: return getChild_varPatts();
        case i_env: return getChild_env();
        case i_flowEnv: return getChild_flowEnv();
        default: return null;
        }
    }

    public Object getChildLazy(final int index) {
        switch (index) {
        case i_conPatts: return conPatts;
        case i_varPatts: return varPatts;
        case i_env: return env;
        case i_flowEnv: return flowEnv;
        default: return null;
        }
    }

    /**
     * No child has a declaration site, so every index yields null.
     */
    public Lazy getChildDecSite(final int index) {
        switch (index) {
        default: return null;
        }
    }

    public final int getNumberOfChildren() {
        return 4;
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
        return "silver:compiler:extension:patternmatching:checkPrimitiveCompleteness";
    }

    /**
     * A fresh node is built and decorated on each call, so locals are not shared between
     * invocations. Any Throwable raised during evaluation is rethrown wrapped with this function's
     * name, which gives a trace through nested calls.
     */
    public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object c_conPatts, final Object c_varPatts, final Object c_env, final Object c_flowEnv) {
        try {
            final DecoratedNode context = new PcheckPrimitiveCompleteness(c_conPatts, c_varPatts, c_env, c_flowEnv).decorate(originCtx);
            // The length is wrapped in a thunk and passed unforced to the integer greater-than
            // comparison, which demands it when comparing against zero.
            final Thunk<Object> varPattsLength = new Thunk<>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                    return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{context.childAsIsLazy(i_varPatts)}, null);
                }
            });
            // with variable patterns present, the result is that of the subcall local
            if (((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(originCtx, new Object[]{varPattsLength, Integer.valueOf(0)}, null)).booleanValue()) {
                // Undecorating hands back the plain Maybe value of the subcall local, and the
                // missing-pattern search below is skipped entirely.
                return (NMaybe) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_761_2_subcall__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness).undecorate();
            }
            // Built lazily, so the error value is only produced when the forward chain ends
            // without reaching just or nothing.
            final Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                public final NMaybe eval() {
                    return (NMaybe) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:776:14\n")));
                }
            });
            // Starts at the decorated firstPattMissing local; each loop pass checks one node and
            // moves to its forward when neither constructor matches.
            DecoratedNode scrutineeIter = context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_744_2_firstPattMissing__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness);
            // match against the missing pattern, following forwards until a case applies
            while (true) {
                final DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.getNode();
                // A just case captures its contained pattern lazily, as child 0 of the decorated
                // scrutinee.
                if (scrutineeNode instanceof Pjust) {
                    final Thunk<NPattern> missing = new Thunk<>(new Thunk.Evaluable<NPattern>() {
                        public final NPattern eval() {
                            return (NPattern) scrutinee.childAsIs(0);
                        }
                    });
                    // the missing pattern followed by wildcards for the remaining positions
                    return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                            return Pcons.invoke(originCtx, missing, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                    // Example: with numPatts 3, the result is just a three-element
                                    // row made of the missing pattern followed by two wildcards,
                                    // one for each remaining column.
                                    return PgenerateWildcards.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                            // numPatts is read as an Integer, and one is
                                            // subtracted for the position the missing pattern
                                            // already fills.
                                            return ((Integer) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_746_2_numPatts__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness)).intValue() - 1;
                                        }
                                    }));
                                }
                            }));
                        }
                    }));
                }
                // Nothing from the search means no gap was found, so nothing is returned.
                if (scrutineeNode instanceof Pnothing) {
                    return new Pnothing(false);
                }
                // A node that is neither just nor nothing and has no forward cannot be matched, so
                // the failure value is returned instead of looping forever.
                if (!scrutineeNode.hasForward()) {
                    return (NMaybe) matchFail.eval();
                }
                // Following the forward re-tests the node it stands for against the same two
                // constructors.
                scrutineeIter = scrutineeIter.forward();
            }
        } catch (final Throwable t) {
            throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:checkPrimitiveCompleteness", t);
        }
    }

    /**
     * Adapter that passes children 0 to 3 to invoke in position order; annotations are ignored.
     */
    public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
        public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return PcheckPrimitiveCompleteness.invoke(originCtx, children[0], children[1], children[2], children[3]);
        }
        public final common.AppTypeRep getType() {
            // Curried type: two lists of lists of decorated Pattern, a decorated Env and a
            // FlowEnv, giving Maybe of a list of Pattern.
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{
            }), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))))
, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))))
, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")))
, new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"))
, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
        }
        public final String toString() {
            return "silver:compiler:extension:patternmatching:checkPrimitiveCompleteness";
        }
    }

    public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();
}
