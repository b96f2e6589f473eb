/*
 * A childless ConvenienceAspectEquationKind production that carries only a location annotation.
 * Its makeAspectEquation result is a partially applied attribute-definition builder: the '.', '='
 * and ';' tokens are filled in and the other argument positions stay open for the caller. Its pp
 * result is an empty document and its unparse result is an empty string. The attribute equations
 * sit in static tables indexed by Init constants, so initProductionAttributeDefinitions must run
 * before any decorated instance is asked for them. Instances come from the Prodleton's reify,
 * which checks an AST first, or from constructDirect and the Factory, which take the location
 * straight from an annotation array.
 */
package silver.compiler.extension.convenienceaspects;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.langutil.pp.Pnotext;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 extends NConvenienceAspectEquationKind {
	/**
	 * With no children, every child-indexed table is a zero-length array, so any index into these
	 * tables throws.
	 */
	public static final String[] childTypes = new String[0];
	/**
	 * The Init count sizes every per-local table below, so a key that is valid for one of them is
	 * valid for all of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0;
	public static final String[] occurs_local = new String[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.num_local_attrs];
	/**
	 * Nothing in this class writes these entries; they are only read through
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
	/**
	 * The slots are indexed by the nonterminal's Init attribute numbers and stay null until
	 * initProductionAttributeDefinitions fills the three this production defines.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NConvenienceAspectEquationKind.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.num_local_attrs][];



	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.num_local_attrs];

	/**
	 * The origin argument is not passed on; only the uniqueness flag and the location reach the
	 * superclass.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_location) {
		
		super(isUniqueInvocation, a_silver_core_location);
		
	}
	
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final NOriginInfo origin, final Object a_silver_core_location) {
		this (origin, false, a_silver_core_location);
	}

	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final boolean isUniqueInvocation, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, a_silver_core_location);
	}


	/**
	 * Chains through the two-argument constructor, so the origin is null and isUniqueInvocation is
	 * false.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final Object a_silver_core_location) {
		this(null, a_silver_core_location);
	}
	
	/**
	 * Every index falls to the default and yields null rather than throwing; getChildLazy and
	 * getChildDecSite behave the same way.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			
			default: return null;
	}}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
	}}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * Yields null for any attribute this production does not define; an index at or above
	 * num_syn_attrs throws.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getLocalTransDecSites(final int key){
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key){
		return childTransDecSites[key];
	}

	/**
	 * Returns the node itself rather than building a new one.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() { return false; }

	/**
	 * hasForward returns false, so reaching this method means a caller ignored that answer.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override 
	public boolean getLocalIsForward(int key){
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
		return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0";
	}
	/**
	 * Each call builds a new BaseTypeRep naming the nonterminal.
	 */
	@Override
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"); }
	
	

	/**
	 * Slots left unassigned here remain null, and getSynthesized hands that null back to its
	 * caller.
	 */
	static void initProductionAttributeDefinitions() {
		
		
		// Positions 1, 3 and 5 of PattributeDef receive thunks for the '.', '=' and ';' terminals.
		// Each terminal is built only when its thunk is forced. The attribute-definition positions
		// not listed remain to be supplied by whoever applies the result.
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { 
		
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx=context.originCtx;
				return
				
				
					PattributeDef.factory.invokePartial(new int[]{1, 3, 5}, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval(){
								// These tokens have no source text, so PbogusLoc supplies a
								// placeholder location whose origin context points at this node.
								return
								
								
									new TDot_t((new StringCatter(".")), PbogusLoc.invoke(new OriginContext(((DecoratedNode) (context)).getNode(), null)))
									
								
								;
							}}), new Thunk(new Thunk.Evaluable() { public final Object eval(){
								// Built the same way as the dot token, with the text "=".
								return
								
								
									new TEqual_t((new StringCatter("=")), PbogusLoc.invoke(new OriginContext(((DecoratedNode) (context)).getNode(), null)))
									
								
								;
							}}), new Thunk(new Thunk.Evaluable() { public final Object eval(){
								// Built the same way as the dot token, with the text ";".
								return
								
								
									new TSemi_t((new StringCatter(";")), PbogusLoc.invoke(new OriginContext(((DecoratedNode) (context)).getNode(), null)))
									
								
								;
							}})}).invokeNamedPartial(new int[]{0}, null, null);
			} 
		}
;
		
		// pp is an empty document, so pretty-printing this node adds no output.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { 
		
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx=context.originCtx;
				return
				
				
					new Pnotext(false)
					
				
				;
			} 
		}
;
		
		// unparse is the empty string, which fits a production with no children to print.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { 
		
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx=context.originCtx;
				return
				
				
					new StringCatter("")
					
				
				;
			} 
		}
;
		
	
	}
	
	
	/**
	 * A single shared instance, which getProdleton returns for every node of this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0> {
		public Prodleton() { }
		/**
		 * Checks run in this order: result type, child count, annotation names, then the location
		 * AST; each failure throws before anything is constructed.
		 */
		@Override
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			int ia_silver_core_location = 0;
			
			// A fresh type for this nonterminal, which is unified against the type the caller
			// asked for.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
			
			// If the requested type cannot unify with this nonterminal, the error message names
			// both types.
			if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 AST."); }

			
			// Any child AST is rejected, because this production takes zero children.
			if (childASTs.length != 0) {throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 expected 0 child(ren), but got " + childASTs.length + ".");}

			final String[] expectedAnnotationNames = {"silver:core:location"};
			
			
			// Arrays.equals compares the names by order and content, so only the single name
			// "silver:core:location" passes; a missing or extra annotation fails here, before
			// annotationASTs[0] is read.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			
			
			
				Object a_silver_core_location;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				// The failure is rethrown with the production and annotation names attached, so a
				// trace shows which annotation failed.
				throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0", "silver:core:location", e);
			}
				// Uses the single-argument constructor, so the origin is null and
				// isUniqueInvocation is false.
				return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(a_silver_core_location);
		}
		
		/**
		 * The children array is ignored and the location is taken from annos[0]; an empty annos
		 * array throws ArrayIndexOutOfBoundsException.
		 */
		@Override
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 constructDirect(final Object[] children, final Object[] annos) {

			int counter = 0;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(a_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> getNonterminalton() {
			return NConvenienceAspectEquationKind.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// The empty right-hand side reflects the production's zero children.
			return " => top::ConvenienceAspectEquationKind ::= ";
		}
		
		@Override
		public int getChildCount() {
			return 0;
		}
		
		/**
		 * The one annotation is location, matching expectedAnnotationNames in reify.
		 */
		@Override
		public int getAnnoCount() {
			return 1;
		}
		

		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.occurs_inh;
		}
		
		
		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.childInheritedAttributes;
		}
	}
	
	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0> getProdleton() { return prodleton; }
			

	
	
	/**
	 * A shared factory that builds instances without the checks reify performs.
	 */
	public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
		public Factory() {}
		
		
		/**
		 * originCtx and children are ignored; annotations[0] becomes the location.
		 */
		@Override
		public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(annotations[0]);
		}
		
		/**
		 * Describes a function with zero positional parameters and one named parameter,
		 * "location", of type silver:core:Location that returns ConvenienceAspectEquationKind; the
		 * nested AppTypeRep applies the function type first to the Location type and then to the
		 * result type.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {
				// annotations
				"location"
				}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
		}
		
		@Override
		public final String toString() { return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0"; }
	}
}
