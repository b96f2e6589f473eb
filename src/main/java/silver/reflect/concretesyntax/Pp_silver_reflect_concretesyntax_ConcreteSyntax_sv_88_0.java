/*
 * Defines an AST_c node with one Int_t child and a location annotation. Its unparse attribute
 * returns the child's lexeme. Its ast attribute builds an integerAST whose value is computed
 * lazily by converting that lexeme to an integer. Its errors collection starts from an empty list.
 * Attribute definitions sit in static arrays shared by every instance, and getSynthesized returns
 * null for a slot until initProductionAttributeDefinitions has filled it. Prodleton rebuilds nodes
 * from reflected ASTs or raw arrays, and Factory builds them from child and annotation arrays.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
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

import silver.core.Isilver_core_ConvertiblePrim_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PintegerAST;
import silver.langutil.CAerrors;

public final class  Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 extends NAST_c {

	/**
	 * Position of the single child, used by the attribute closures through context.childAsIs.
	 */
	public static final  int i_i = 0;

	/**
	 * One entry per child; the only child has a null entry here.
	 */
	public static final  String childTypes[] = {
		null
	};
	
	/**
	 * The per-local arrays below are all sized by this count, so one index names the same local
	 * attribute across all of them.
	 */
	public static final  int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0;
	public static final  String[] occurs_local = new String[num_local_attrs];
    public static final  Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final  Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final  boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final  Lazy[] localInheritedAttributes[] = new Lazy[num_local_attrs][];
	/**
	 * Outer length 1 because the production has exactly one child; the child-indexed arrays below
	 * follow the same rule.
	 */
	public static final  Lazy[] childInheritedAttributes[] = new Lazy[1][];
	
	public static final  Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final  Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	
	public static final  Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final  Lazy[][] childTransDecSites = new Lazy[1][];
	

/**
 * Because child_i is overwritten with the forced value, later calls to getChildLazy return the
 * TInt_t itself rather than the original thunk.
 */
public final TInt_t getChild_i() {
	// Force the lazy child once and cache the result
	TInt_t undecChild = (TInt_t) Util.demand(child_i);
	child_i = undecChild;
	return undecChild;
}

/**
 * Holds either the value passed to the constructor, possibly unevaluated, or the TInt_t once
 * getChild_i has forced it.
 */
private Object child_i;

	
	/**
	 * Main constructor; the other three delegate here, filling a null origin or isUniqueInvocation
	 * false, and the location annotation goes to the superclass.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object new_i, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		
		child_i = new_i;
	}
	
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(final NOriginInfo origin, final Object new_i, final Object a_silver_core_location) {
		this(origin, false, new_i, a_silver_core_location);
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(final boolean isUniqueInvocation, final Object new_i, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, new_i, a_silver_core_location);
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(final Object new_i, final Object a_silver_core_location) {
		this(null, new_i, a_silver_core_location);
	}
	
	/**
	 * Index 0 yields the forced child; any other index yields null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
		
		case 0:
			return getChild_i();
		default:
			return null;
		}
	}
	/**
	 * Unlike getChild, index 0 returns the stored object without forcing it.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		
		case 0:
			return child_i;
		default:
			return null;
		}
	}
	
	/**
	 * The child has no decoration site, so every index gives null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	
	/**
	 * Reads the static array shared by all instances; indices are the Init constants used in
	 * initProductionAttributeDefinitions.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	
	
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	
	
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}
	
	public Node evalUndecorate(final DecoratedNode contextNode) {
		return this;
	}
	
	/**
	 * The production never forwards, so evalForward below throws an internal error if it is
	 * reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode contextNode) { throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 erroneously claimed to forward"); }
	public Lazy getForwardInheritedAttributes(int i) { return forwardInheritedAttributes[i]; }
	/**
	 * Sized to the nonterminal's inherited attribute count; nothing in this class fills it.
	 */
	public static final  Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	
	public Lazy getLocal(int i) { return localAttributes[i]; }
	public Lazy getLocalDecSite(int i) { return localDecSites[i]; }
	public boolean getLocalIsForward(int i) { return localIsForward[i]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }
	
	public static final  Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	
	
	public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0"; }
	/**
	 * Forces the child and checks that its runtime type unifies with Int_t before reporting AST_c.
	 * Any SilverException raised during the check is rewrapped with the child and production names
	 * for tracing.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Int_t"), Reflection.getType(getChild_i()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}
	
	
	/**
	 * -1 for the one child, meaning it has no inherited-context type variable.
	 */
	public static final  int[] childInhContextTypeVars = {
		-1
	};
	
	public static final  int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static void initProductionAttributeDefinitions() {
		
		// unparse uses the child undecorated and returns its lexeme unchanged.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ((TInt_t) context.childAsIs(i_i)).lexeme;
				}
			};
		
		// ast wraps the conversion in a Thunk, so ConvertiblePrim_String.toInteger runs only when
		// the integerAST's value is demanded. For example, a lexeme of "42" yields an integerAST
		// holding 42. The origin is taken from the node being decorated.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new PintegerAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
					new Thunk(
					new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Isilver_core_ConvertiblePrim_String().getMember_toInteger().invoke(new OriginContext(context.getNode(), null),
							
							new Object[] {
								((TInt_t) context.childAsIs(i_i)).lexeme
							},
							null);
						}
					}
					));
				}
			};
		
		// The errors collection object is created only if the slot is still empty, so an existing
		// CAerrors is reused rather than replaced. Its base is then set to the empty list.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ConsCell.nil;
				}
			}
		);
		
	}
	
	
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0> {
		public Prodleton() {}
		
		/**
		 * Validates before building. It checks, in order, that the requested type unifies with
		 * AST_c, that there is exactly one child AST, and that the annotation names match exactly.
		 * It then reifies the child as Int_t and the annotation as Location. For example, two
		 * child ASTs produce "expected 1 child(ren), but got 2."
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			Object ia_silver_core_location;
			
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 AST.");
			}
			
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			final String [] expectedAnnotationNames = {
				
				"silver:core:location"
			};
			// Arrays.equals compares both length and order, so a missing or extra annotation name
			// is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			
			final Object ca_i;
			try {
				ca_i = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Int_t"), childASTs[0]);
				ia_silver_core_location = null;
			} catch (SilverException e) {
				// Wraps the failure with the production name, child name "i", child count 1 and
				// child index 0.
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0", "i", 1, 0, e);
			}
			try {
				ia_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0", "silver:core:location", e);
			}
			
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(ca_i, ia_silver_core_location);
		}
		
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 constructDirect(final Object[] children, final Object[] annos) {
			int index = 0;
			final Object ca_i = children[index];
			index++;
			
			index = 0;
			final Object ia_silver_core_location = annos[index];
			index++;
			
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(ca_i, ia_silver_core_location);
		}
		
		public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0"; }
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }
		
		/**
		 * Readable signature: one Int_t child named i producing AST_c.
		 */
		public String getTypeUnparse() { return " => top::AST_c ::= i::Int_t "; }
		
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0> getProdleton() { return prodleton; }
	
	
	public static final class Factory extends NodeFactory<NAST_c> {
		public Factory() {}
		
		/**
		 * Uses children[0] and anns[0] directly. Each array must therefore hold at least one
		 * element, or an ArrayIndexOutOfBoundsException results.
		 */
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(children[0], anns[0]);
		}
		
		public final AppTypeRep getType() {
			// Nested applications describe a function of one positional Int_t argument plus an
			// annotation named location of type Location, returning AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:reflect:concretesyntax:Int_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}
		
		public final String toString() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0"; }
	}
	public static final NodeFactory<NAST_c> factory = new Factory();

}
