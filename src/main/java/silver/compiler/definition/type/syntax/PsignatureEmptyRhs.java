/*
 * Represents the Signature production with an empty right-hand side, written as l::SignatureLHS
 * followed by '::='. Each node holds the left-side child, the '::=' terminal child and a location
 * annotation. Nodes are built from arrays through Factory or Prodleton.constructDirect, or from an
 * AST through Prodleton.reify, which checks the type, child count and annotation names first.
 * Children are stored possibly unevaluated, then forced and cached on first typed access.
 * Attribute equations sit in static arrays shared by every instance, and
 * initProductionAttributeDefinitions must run before the unparse or typerep attributes are
 * demanded.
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
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TCCEQ_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsignatureEmptyRhs extends NSignature {

    /**
     * Child positions: l is 0 and _G_0 is 1, the same order that getChild, getChildLazy, reify and
     * both factories use.
     */
    public static final int i_l = 0;
    public static final int i__G_0 = 1;
    /**
     * Only child 0 names a nonterminal type here; the terminal child at index 1 has a null entry.
     */
    public static final String[] childTypes = {"silver:compiler:definition:type:syntax:SignatureLHS", null};
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signatureEmptyRhs;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Both tables are indexed by attribute index and shared by all instances, so they hold
     * equations rather than per-node values.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NSignature.num_inh_attrs];
    public static final Lazy[] synthesizedAttributes = new Lazy[NSignature.num_syn_attrs];
    /**
     * Sized for both children, but the static block fills only l's row, so the rows for the
     * terminal stay null and getChildInheritedAttributes(1) returns null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
    public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
    public static final Lazy[][] childTransDecSites = new Lazy[2][];
    static {
        childInheritedAttributes[i_l] = new Lazy[NSignatureLHS.num_inh_attrs];
        childTransInheritedAttributes[i_l] = new Lazy[NSignatureLHS.num_syn_attrs][];
        childTransDecSites[i_l] = new Lazy[NSignatureLHS.num_syn_attrs];
    }
    /**
     * The local-attribute tables are sized by the count held in Init, so every local key must be
     * below num_local_attrs.
     */
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
    public static final boolean[] localIsForward = new boolean[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
    /**
     * Both children have -1, meaning neither has a context type variable for inherited attributes.
     */
    public static final int[] childInhContextTypeVars = {-1,-1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    public static final class Prodleton extends RTTIManager.Prodleton<PsignatureEmptyRhs> {

        @Override
        public PsignatureEmptyRhs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // Checked only when assertions are enabled; the annotation-name check below holds
            // regardless.
            assert annotationNames.length == annotationASTs.length;
            final int ia_silver_core_location = 0;
            // confirm production representation's types.
            final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
            // The requested result type must unify with Signature, otherwise the error names both
            // types.
            if (!TypeRep.unify(resultType, givenType)) {
              throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:signatureEmptyRhs AST.");
            }
            // The count includes the terminal, so an AST with only the left-side child fails here.
            if (childASTs.length != 2) {
              throw new SilverError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs expected 2 child(ren), but got " + childASTs.length + ".");
            }
            final String[] expectedAnnotationNames = { "silver:core:location", };
            // Arrays.equals needs exactly one name, "silver:core:location", so an extra, missing
            // or renamed annotation is rejected.
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
              throw new SilverError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            // reify AST into children
            Object c_l = null;
            Object c__G_0 = null;
            Object a_silver_core_location;
            // Each child is reified on its own so a failure can be wrapped with the production
            // name, the child name, the child count 2 and its index (0 here, 1 for the terminal).
            try {
              c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[0]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "l", 2, 0, e);
            }
            try {
              c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "_G_0", 2, 1, e);
            }

            // An annotation failure is wrapped separately, naming the annotation rather than a
            // child position.
            try {
              a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
            } catch (final SilverException e) {
                throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "silver:core:location", e);
            }
            // create node
            return new PsignatureEmptyRhs(c_l, c__G_0, a_silver_core_location);
            }
        @Override
        public PsignatureEmptyRhs constructDirect(final Object[] children, final Object[] annos) {
          // No length check is made: children[0] and children[1] are read, then the counter resets
          // so annotations are read from annos[0].
          int counter = 0;
          final Object c_l = children[counter];
          counter++;
          final Object c__G_0 = children[counter];
          counter++;
          counter = 0;
          final Object a_silver_core_location = annos[counter];
          counter++;
          return new PsignatureEmptyRhs(c_l, c__G_0, a_silver_core_location);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
        }

        @Override
		public RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
		  return NSignature.nonterminalton;
		}
        @Override
        public String getTypeUnparse() {
            // The right-hand side is empty, so the unparsed signature ends right after '::='.
            return "top::Signature ::= l::SignatureLHS '::=' ";
        }

        @Override
        public int getChildCount() {
      	    return 2;
        }

        @Override
        public int getAnnoCount() {
      	    return 1;
        }

        public String[] getOccursInh() {
            return PsignatureEmptyRhs.occurs_inh;
        }

        @Override
        public String[] getChildTypes() {
            return PsignatureEmptyRhs.childTypes;
        }

        @Override
        public Lazy[][] getChildInheritedAttributes() {
          return PsignatureEmptyRhs.childInheritedAttributes;
        }
    }

    /**
     * One Prodleton instance is shared by every node of this production.
     */
    public static final Prodleton prodleton = new Prodleton();
    @Override
    public RTTIManager.Prodleton<PsignatureEmptyRhs> getProdleton() {
        return prodleton;
    }

    /**
     * Holds either an unevaluated value or the forced node; getChild_l replaces it with the forced
     * node.
     */
    private Object child_l;
    private Object child__G_0;

    /**
     * The other three constructors delegate here and pass null for origin or false for
     * isUniqueInvocation when they omit them.
     */
    public PsignatureEmptyRhs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c__G_0, final Object a_silver_core_location) {
        super(isUniqueInvocation, a_silver_core_location);
        this.child_l = c_l;
        this.child__G_0 = c__G_0;
    }
    public PsignatureEmptyRhs(final NOriginInfo origin, final Object c_l, final Object c__G_0, final Object a_silver_core_location) {
        this(origin, false, c_l, c__G_0, a_silver_core_location);
    }

    public PsignatureEmptyRhs(final boolean isUniqueInvocation, final Object c_l, final Object c__G_0, final Object a_silver_core_location) {
        this(null, isUniqueInvocation, c_l, c__G_0, a_silver_core_location);
    }
    public PsignatureEmptyRhs(final Object c_l, final Object c__G_0, final Object a_silver_core_location) {
        this(null, c_l, c__G_0, a_silver_core_location);
    }

    @Override
    public Object getChild(final int index) {
        // Forces the child through its typed getter; any index other than 0 or 1 yields null.
        switch (index) {
        case 0: return getChild_l();
        case 1: return getChild__G_0();
        default: return null;
        }
    }

    @Override
    public Object getChildLazy(final int index) {
        // Returns the stored value without forcing it, which may still be unevaluated.
        switch (index) {
        case 0: return this.child_l;
        case 1: return this.child__G_0;
        default: return null;
        }
    }

    @Override
    public Lazy getChildDecSite(final int index) {
        // No child of this production has a decoration site, so every index yields null.
        switch (index) {
        default: return null;
        }
    }

    public final NSignatureLHS getChild_l() {
        // Util.demand evaluates the stored value if needed, and the result is written back so
        // later calls skip evaluation. A value of the wrong type fails at the cast.
        final NSignatureLHS result = (NSignatureLHS) Util.demand(this.child_l);
        this.child_l = result;

        return result;
    }
    public final TCCEQ_t getChild__G_0() {
        // Same force-and-cache step as getChild_l, for the terminal child.
        final TCCEQ_t result = (TCCEQ_t) Util.demand(this.child__G_0);
        this.child__G_0 = result;

        return result;
    }

    @Override
    public final int getNumberOfChildren() {
        return 2;
    }

    @Override
    public Lazy getSynthesized(final int index) {
        // The lookups below index the shared static tables directly, so a key outside the table's
        // size throws ArrayIndexOutOfBoundsException.
        return synthesizedAttributes[index];
    }
    @Override
    public Lazy[] getLocalInheritedAttributes(final int key) {
        return this.localInheritedAttributes[key];
    }
    @Override
    public Lazy[] getChildInheritedAttributes(final int key) {
        return this.childInheritedAttributes[key];
    }
    @Override
    public Lazy[][] getLocalTransInheritedAttributes(final int key) {
        return this.localTransInheritedAttributes[key];
    }
    @Override
    public Lazy[][] getChildTransInheritedAttributes(final int key) {
        return this.childTransInheritedAttributes[key];
    }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return this.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return this.childTransDecSites[key];
	}

    // partially undecorate
    @Override
    public Node evalUndecorate(final DecoratedNode context) {
        // Only l is undecorated through the context; the terminal and the location are reused
        // unchanged.
        return new PsignatureEmptyRhs(context.childUndecoratedLazy(i_l), this.child__G_0, this.anno_silver_core_location);
    }

    // forwarding
    @Override
    public boolean hasForward() {

      // The production never forwards, so evalForward below is expected never to be called.
      return false;
    }

    @Override
    public Node evalForward(final DecoratedNode context) {
        throw new SilverInternalError ("Production silver:compiler:definition:type:syntax:signatureEmptyRhs erroneously claimed to forward");
    }

    @Override
    public Lazy getForwardInheritedAttributes(final int index) {
        return forwardInheritedAttributes[index];
    }


        // local attributes
    @Override
    public Lazy getLocal(final int key) {
        return localAttributes[key];
    }
    @Override
    public Lazy getLocalDecSite(final int key) {
        return localDecSites[key];
    }

    @Override
    public boolean getLocalIsForward(final int key) {
        return localIsForward[key];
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
    public String getName() {
        return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
    }
    @Override
    public final TypeRep getType() {
        // l has type silver:compiler:definition:type:syntax:SignatureLHS
        try {
            // Forcing l and unifying its runtime type with SignatureLHS; a mismatch or evaluation
            // failure is rethrown with a trace naming the child.
            if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), Reflection.getType(getChild_l())))    {
              throw new SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
          throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:type:syntax:signatureEmptyRhs'", e);
        }
        // _G_0 has type silver:compiler:definition:core:CCEQ_t
        try {
          // The same check for the terminal child against CCEQ_t.
          if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), Reflection.getType(getChild__G_0())))    {
            throw new SilverInternalError("Unification failed.");
          }
        } catch (final SilverException e) {
          throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:signatureEmptyRhs'", e);
        }

        // Both children matched, so the node's type is always Signature.
        return new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
    }



public static final NodeFactory<NSignature> factory = new Factory();

public static final class Factory extends NodeFactory<NSignature> {
    @Override
    public final NSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        // Reads children[0], children[1] and annotations[0] in the same order as constructDirect;
        // the origin context is not passed on.
        return new PsignatureEmptyRhs(children[0], children[1], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The function type takes 2 positional arguments plus a named "location" argument, applied
      // in turn to SignatureLHS, CCEQ_t and Location, and returns Signature.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
    }
}

/**
 * Fills the shared synthesized-attribute slots for unparse and typerep; demanding either before
 * this runs finds no equation.
 */
static void initProductionAttributeDefinitions() {
// The unparse is l's unparse joined with " ::=" by the String semigroup append, so a left side
// that unparses to "x" gives "x ::=".
silver.compiler.definition.type.syntax.PsignatureEmptyRhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new common.Lazy() {
 @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { // App
// Child Access
context.childDecoratedSynthesizedLazy(i_l, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS), // Child Access
new common.StringCatter(" ::=")}, null);// End App

  }
};

// typerep applies appTypes to a function type built from 0 and an empty list, plus a list of types
// taken from l's maybeType.
silver.compiler.definition.type.syntax.PsignatureEmptyRhs.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new common.Lazy() {
 @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { // App
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override()
public final Object eval() { return new silver.compiler.definition.type.PfunctionType(false, java.lang.Integer.valueOf(0), common.ConsCell.nil);}}), // App
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override()
public final common.ConsCell eval() { common.Thunk<silver.core.NMaybe> __SV_LOCAL_32002___match_expr_32003 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { @Override()
public final silver.core.NMaybe eval() { return ((silver.core.NMaybe)context.childDecorated(i_l).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS));}});
return ((common.Thunk<common.ConsCell>)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override()
public final common.ConsCell eval() { common.Thunk<common.ConsCell> __SV_LOCAL_32004___match_fail_32005 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override()
public final common.ConsCell eval() { return ((common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:411:46\n"))));}});

// The Maybe is decorated with no inherited attributes, then its node is tested case by case in a
// loop.
return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
 @Override
  public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
  while (true) {
   final DecoratedNode scrutinee = scrutineeIter;

   final Node scrutineeNode = scrutinee.getNode();
   // For just(t), the resulting list is [t], with t taken as child 0 without decoration.
   if (scrutineeNode instanceof silver.core.Pjust) {
    final common.Thunk<silver.compiler.definition.type.NType> __SV_LOCAL___pv32007___sv_pv_32008_t = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override()
public final silver.compiler.definition.type.NType eval() { return ((silver.compiler.definition.type.NType)scrutinee.childAsIs(0));}});
return ((common.Thunk<common.ConsCell>)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override()
public final common.ConsCell eval() { new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override()
public final common.ConsCell eval() { return ((common.ConsCell)__SV_LOCAL_32004___match_fail_32005.eval());}});
return ((common.Thunk<common.ConsCell>)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override()
public final common.ConsCell eval() { common.Thunk<silver.compiler.definition.type.NType> __SV_LOCAL_32011_t = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override()
public final silver.compiler.definition.type.NType eval() { return ((silver.compiler.definition.type.NType)__SV_LOCAL___pv32007___sv_pv_32008_t.eval());}});
// Builds the one-element list t :: nil, so a left side whose maybeType is just(T) gives
// appTypes(functionType, [T]).
return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), __SV_LOCAL_32011_t, common.ConsCell.nil);// End App

}})).eval();// End App

}})).eval();
}

// For nothing, the list is empty, so typerep is appTypes applied to the function type with no
// extra types.
if (scrutineeNode instanceof silver.core.Pnothing) {
return (common.ConsCell)common.ConsCell.nil;

}
// A node that matches neither case and does not forward ends the match with the failure error.
if (!scrutineeIter.getNode().hasForward()) return (common.ConsCell)__SV_LOCAL_32004___match_fail_32005.eval();
// Otherwise the match retries on the forwarded node, which is why the body runs inside while
// (true).
scrutineeIter = scrutineeIter.forward();continue;
 } }}.eval(context, ((silver.core.NMaybe)__SV_LOCAL_32002___match_expr_32003.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));// End App

}})).eval();// End App

  }
})}, null);

  }
};


}
}
