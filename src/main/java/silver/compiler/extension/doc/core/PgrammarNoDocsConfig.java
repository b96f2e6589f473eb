/*
 * Defines the grammarNoDocsConfig variant of the DocConfigSetting nonterminal, a node that holds
 * one Boolean child v. initProductionAttributeDefinitions sets its fileScope attribute to false
 * whatever v holds. The node never forwards and undecorates to itself. Nodes are built directly
 * through the constructors, through Factory for generic application, or through Prodleton.
 * Prodleton checks an AST's type, child count and annotations before reifying v as a Boolean.
 * Because the node does not forward, getToc skips it and moves on to the next setting.
 */
package silver.compiler.extension.doc.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PgrammarNoDocsConfig extends NDocConfigSetting {
    /**
     * Index of v, the only child.
     */
    public static final int i_v = 0;
    /**
     * One entry per child, with null for v.
     */
    public final static String[] childTypes = new String[] { null };
    public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_grammarNoDocsConfig;
    public final static String[] occurs_local = new String[num_local_attrs];
    /**
     * Sized by the nonterminal's inherited and synthesized attribute counts;
     * initProductionAttributeDefinitions fills the fileScope slot of synthesizedAttributes.
     */
    public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
    public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
    public final static Lazy[][] childTransDecSites = new Lazy[1][];
    public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
    public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
    public final static boolean[] localIsForward = new boolean[num_local_attrs];
    public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
    public final static int[] childInhContextTypeVars = new int[] { -1 };
    public final static int[] localInhContextTypeVars = new int[num_local_attrs];
    /**
     * Holds the unforced child until getChild_v stores the demanded Boolean in its place.
     */
    private Object v;
    /**
     * Every other constructor ends here; of its extra arguments, only the uniqueness flag reaches
     * the superclass.
     */
    public PgrammarNoDocsConfig(final NOriginInfo originInfo, final boolean isUniqueInvocation, final Object c_v) {
        super(isUniqueInvocation);
        this.v = c_v;
    }
    /**
     * The overloads below default originInfo to null and isUniqueInvocation to false; for example,
     * new PgrammarNoDocsConfig(v) goes through (null, v) and then (null, false, v).
     */
    public PgrammarNoDocsConfig(final NOriginInfo originInfo, final Object c_v) {
        this(originInfo, false, c_v);
    }
    public PgrammarNoDocsConfig(final boolean isUniqueInvocation, final Object c_v) {
        this(null, isUniqueInvocation, c_v);
    }
    public PgrammarNoDocsConfig(final Object c_v) {
        this(null, c_v);
    }
    /**
     * Forces v once and stores the Boolean back in the field; a value that is not a Boolean fails
     * the cast.
     */
    public final Boolean getChild_v() {
        final Boolean result = (Boolean)Util.demand(this.v);
        this.v = result;
        return result;
    }
    public final Object getChild(final int i) {
        switch(i) {
        case 0:
            return this.getChild_v();
        default:
            return null;
        }
    }
    /**
     * Returns v as stored, whether or not it has been forced.
     */
    public final Object getChildLazy(final int i) {
        switch(i) {
        case 0:
            return this.v;
        default:
            return null;
        }
    }
    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default:
            return null;
        }
    }
    public final int getNumberOfChildren() {
        return 1;
    }
    public final Lazy getSynthesized(final int index) {
        return synthesizedAttributes[index];
    }
    public final Lazy[] getLocalInheritedAttributes(final int index) {
        return localInheritedAttributes[index];
    }
    public final Lazy[] getChildInheritedAttributes(final int index) {
        return childInheritedAttributes[index];
    }
    public final Lazy[][] getLocalTransInheritedAttributes(final int index) {
        return localTransInheritedAttributes[index];
    }
    public final Lazy[][] getChildTransInheritedAttributes(final int index) {
        return childTransInheritedAttributes[index];
    }
    public final Lazy[] getLocalTransDecSites(final int index) {
        return localTransDecSites[index];
    }
    public final Lazy[] getChildTransDecSites(final int index) {
        return childTransDecSites[index];
    }
    /**
     * Undecorating returns this node itself rather than a new one.
     */
    public final Node evalUndecorate(final DecoratedNode context) {
        return this;
    }
    /**
     * Returning false here is what sends getToc past this setting to the tail of the list, and it
     * is also why evalForward must never be reached.
     */
    public final boolean hasForward() {
        return false;
    }
    public final Node evalForward(final DecoratedNode context) {
        throw new SilverInternalError("Production silver:compiler:extension:doc:core:grammarNoDocsConfig erroneously claimed to forward");
    }
    public final Lazy getForwardInheritedAttributes(final int index) {
        return forwardInheritedAttributes[index];
    }
    public final Lazy getLocal(final int index) {
        return localAttributes[index];
    }
    public final Lazy getLocalDecSite(final int index) {
        return localDecSites[index];
    }
    public final boolean getLocalIsForward(final int index) {
        return localIsForward[index];
    }
    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }
    public final String getNameOfLocalAttr(final int i) {
        return occurs_local[i];
    }
    public final String getName() {
        return "silver:compiler:extension:doc:core:grammarNoDocsConfig";
    }
    /**
     * Forces v and checks that its runtime type unifies with Boolean before returning the fixed
     * DocConfigSetting type. A mismatch throws SilverInternalError, and a SilverException raised
     * during the check is rethrown as a TraceException naming child v.
     */
    public final TypeRep getType() {
        try {
            if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_v()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch(final SilverException __e) {
            throw new TraceException("While constructing type of child \'" + "v" + "\' of production \'" + "silver:compiler:extension:doc:core:grammarNoDocsConfig" + "\'", __e);
        }
        return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
    }
    static void initProductionAttributeDefinitions() {
        // fileScope is the constant false, whatever v holds.
        synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new Lazy() {
                public final Object eval(final DecoratedNode context) {
                    final OriginContext originCtx = context.originCtx;
                    return false;
                }
            };
    }
    public final static RTTIManager.Prodleton<PgrammarNoDocsConfig> prodleton = new Prodleton();
    public static final class Prodleton extends RTTIManager.Prodleton<PgrammarNoDocsConfig> {
        public Prodleton() {
            super();
        }
        /**
         * Rebuilds a node from an AST with checks in a fixed order. The requested result type must
         * unify with DocConfigSetting, there must be exactly one child AST, and the annotation
         * names must be empty. Only then is the child reified as a Boolean. Each failed check
         * throws SilverError describing the expected and found values.
         */
        public final PgrammarNoDocsConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            assert annotationNames.length == annotationASTs.length;
            final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
            if(!TypeRep.unify(resultType, givenType)) {
                throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:doc:core:grammarNoDocsConfig" + " AST.");
            }
            if(childASTs.length != 1) {
                throw new SilverError("Production " + "silver:compiler:extension:doc:core:grammarNoDocsConfig" + " expected " + Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
            }
            final String[] expectedAnnotationNames = new String[0];
            if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new SilverError("Production " + "silver:compiler:extension:doc:core:grammarNoDocsConfig" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            Object v = null;
            try {
                // A failure while reifying the child is rethrown so that it names this production
                // and child v.
                v = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
            } catch(final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:doc:core:grammarNoDocsConfig", "v", 1, 0, e);
            }
            return new PgrammarNoDocsConfig(v);
        }
        /**
         * Takes v from the first slot of children and does not read annos.
         */
        public final PgrammarNoDocsConfig constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;
            final Object v = children[counter];
            counter++;
            // presume annos.length == 0
            counter = 0;
            return new PgrammarNoDocsConfig(v);
        }
        public final String getName() {
            return "silver:compiler:extension:doc:core:grammarNoDocsConfig";
        }
        public final RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
            return NDocConfigSetting.nonterminalton;
        }
        public final String getTypeUnparse() {
            return "top::DocConfigSetting ::= v::Boolean ";
        }
        public final int getChildCount() {
            return 1;
        }
        public final int getAnnoCount() {
            return 0;
        }
        public String[] getOccursInh() {
            return occurs_inh;
        }
        public final String[] getChildTypes() {
            return childTypes;
        }
        public final Lazy[][] getChildInheritedAttributes() {
            return childInheritedAttributes;
        }
    }
    public final RTTIManager.Prodleton<PgrammarNoDocsConfig> getProdleton() {
        return prodleton;
    }
    public final static NodeFactory<NDocConfigSetting> factory = new Factory();
    public static final class Factory extends NodeFactory<NDocConfigSetting> {
        public Factory() {
            super();
        }
        /**
         * Wraps children[0] without forcing it; originCtx and annotations are not used.
         */
        public final NDocConfigSetting invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PgrammarNoDocsConfig(children[0]);
        }
        public final AppTypeRep getType() {
            // Describes a one-argument function from Boolean to DocConfigSetting, in the same
            // nested AppTypeRep form that getToc's factory uses.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
        }
        public final String toString() {
            return "silver:compiler:extension:doc:core:grammarNoDocsConfig";
        }
    }
}
