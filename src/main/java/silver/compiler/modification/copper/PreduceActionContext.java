/*
 * Represents the Silver production reduceActionContext, a BlockContext node holding a
 * NamedSignature child sig, a ProductionGraph child g and a sourceGrammar annotation. Its
 * synthesized fullName, signature and className come from sig, and its originsContextSource is a
 * fixed bogus-info value; attributes it does not define are sought on its forward, a
 * PactionContext built from g. Static tables indexed by attribute number are shared by all
 * instances and are filled by initProductionAttributeDefinitions, which must run before those
 * attributes are demanded. The Prodleton and Factory give the runtime two ways to build instances:
 * reifying from an AST with type and arity checks, or building straight from positional arrays.
 */
package silver.compiler.modification.copper;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.compiler.translation.java.core.PmakeProdName;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PreduceActionContext extends NBlockContext  {
	/**
	 * Child indices used with childDecorated and childUndecoratedLazy; they must match the order
	 * of childTypes and of the constructor parameters.
	 */
	public static final int i_sig = 0;
	public static final int i_g = 1;
	/**
	 * Type names in child order, sig then g, as reported through the Prodleton.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature","silver:compiler:definition:flow:driver:ProductionGraph",};
	/**
	 * The local tables below are all sized by this count, so getNameOfLocalAttr, getLocal and the
	 * other local getters index them with the same key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_reduceActionContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared tables with one slot per attribute number; a null slot means this production gives no
	 * equation for that attribute.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NBlockContext.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];
	/**
	 * The outer index is the child index, 0 for sig and 1 for g; the inner arrays are sized in the
	 * static block from each child's own nonterminal attribute counts.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[NNamedSignature.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NNamedSignature.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NNamedSignature.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NProductionGraph.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NProductionGraph.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NProductionGraph.num_syn_attrs];
	}
	
	/**
	 * Holds either an unevaluated thunk or, once getChild_sig has run, the forced NamedSignature;
	 * typing it as Object allows both.
	 */
	private Object child_sig;
	public final NNamedSignature getChild_sig() {
		// Util.demand forces the value if it is still lazy; writing it back on the next line means
		// later calls skip the thunk, and getChildLazy then returns the forced value too.
		NNamedSignature result = (NNamedSignature)Util.demand(child_sig);
		child_sig = result;
		return result;
	}
	private Object child_g;
	public final NProductionGraph getChild_g() {
		NProductionGraph result = (NProductionGraph)Util.demand(child_g);
		child_g = result;
		return result;
	}
	
	/**
	 * Forces the child; any index other than 0 or 1 yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_sig();
			case 1: return getChild_g();
			default: return null;
		}
	}
	
	/**
	 * Returns the stored value without forcing it, so it may still be a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_sig;
			case 1: return child_g;
			default: return null;
		}
	}
	
	/**
	 * No child here has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 2;
	}
	
	/**
	 * Plain array lookup: null if no equation was registered for that attribute, and an
	 * ArrayIndexOutOfBoundsException for an index outside NBlockContext.num_syn_attrs.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	
	/**
	 * The main constructor; the other three chain into it, defaulting isUniqueInvocation to false
	 * and origin to null. Children are stored as given, possibly as thunks, and are forced only on
	 * demand.
	 */
	public PreduceActionContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar);
		this.child_sig = c_sig;
		this.child_g = c_g;
	}
	
	public PreduceActionContext(final NOriginInfo origin, final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
		this(origin, false, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
	}
	
	public PreduceActionContext(final boolean isUniqueInvocation, final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
		this(null, isUniqueInvocation, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
	}
	
	public PreduceActionContext(final Object c_sig, final Object c_g, final Object a_silver_compiler_definition_env_sourceGrammar) {
		this(null, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
	}
	/**
	 * Rebuilds an undecorated copy from the context's undecorated children, keeping this node's
	 * sourceGrammar annotation.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PreduceActionContext(context.childUndecoratedLazy(i_sig), context.childUndecoratedLazy(i_g), anno_silver_compiler_definition_env_sourceGrammar);
	}
	
	/**
	 * Always true, so this node always has a forward, built by evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * The forward gets g in undecorated form, wrapped lazily by Thunk.transformUndecorate, plus a
	 * thunk for its sourceGrammar; sig is not passed on.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PactionContext(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_g)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Reads the annotation from the term returned by PgetTermThatWasDecorated for this
				// context rather than from this object's field; the thunk defers that lookup until
				// the forward's annotation is demanded.
				return ((AsourceGrammar)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_definition_env_sourceGrammar();
			}}));
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:compiler:modification:copper:reduceActionContext";
	}
	
	/**
	 * Forces both children to check that their runtime types unify with the declared ones; a
	 * mismatch or any SilverException is rethrown as a TraceException naming the failing child.
	 * The result is always the BlockContext base type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_sig()))) {
				// Thrown inside the try so that the catch below wraps it with the child name.
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'sig' of production 'silver:compiler:modification:copper:reduceActionContext'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), Reflection.getType(getChild_g()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:modification:copper:reduceActionContext'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}
	
	public final static class Prodleton extends RTTIManager.Prodleton<PreduceActionContext> {
		/**
		 * Checks run in a fixed order: result type, child count, annotation names, then each child
		 * and the annotation reified against its declared type. For example, an AST with three
		 * children fails at the count check with "expected 2 child(ren), but got 3."
		 */
		public PreduceActionContext reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:reduceActionContext AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:reduceActionContext expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar",};
			// Arrays.equals requires exactly the one expected name in the same position; a missing
			// or extra annotation fails here.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:reduceActionContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_sig = null;
			try {
				c_sig = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				// The arguments record the production, the child name, the child count 2 and the
				// failing index 0, so the error pinpoints the child.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:reduceActionContext", "sig", 2, 0, e);
			}
			Object c_g = null;
			try {
				c_g = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:reduceActionContext", "g", 2, 1, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// The annotation is reified as a String, matching the sourceGrammar parameter in
				// Factory.getType.
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:reduceActionContext", "silver:compiler:definition:env:sourceGrammar", e);
			}
			return new PreduceActionContext(c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
		}
		
		/**
		 * Reads children and annotations by position with no length checks; an array that is too
		 * short throws ArrayIndexOutOfBoundsException.
		 */
		public PreduceActionContext constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_sig = children[counter];
			counter++;
			final Object c_g = children[counter];
			counter++;
			// Reset because annotations are indexed from 0 in their own array, independent of the
			// children.
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			return new PreduceActionContext(c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
		}
		
		public String getName() {
			return "silver:compiler:modification:copper:reduceActionContext";
		}
		
		public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
			return NBlockContext.nonterminalton;
		}
		
		public String getTypeUnparse() {
			return "top::BlockContext ::= sig::NamedSignature g::ProductionGraph ";
		}
		
		public int getChildCount() {
			return 2;
		}
		
		public int getAnnoCount() {
			return 1;
		}
		
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		public String[] getChildTypes() {
			return childTypes;
		}
		
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}
	
	public RTTIManager.Prodleton<PreduceActionContext> getProdleton() {
		return prodleton;
	}
	
	/**
	 * One shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PreduceActionContext> prodleton = new Prodleton();
	
	public final static class Factory extends NodeFactory<NBlockContext> {
		public final NBlockContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is sig, children[1] is g and annotations[0] is sourceGrammar; the origin
			// context is not passed on.
			return new PreduceActionContext(children[0], children[1], annotations[0]);
		}
		
		public final common.AppTypeRep getType() {
			// Curried function type: FunctionTypeRep(2, {"sourceGrammar"}) takes two positional
			// parameters and one named annotation, applied in turn to NamedSignature,
			// ProductionGraph, String and the BlockContext result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {
			"sourceGrammar",}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}
		
		public final String toString() {
			return "silver:compiler:modification:copper:reduceActionContext";
		}
		
	}
	
	public final static NodeFactory<NBlockContext> factory = new Factory();
	
	/**
	 * Registers four synthesized equations in the shared table; until it runs those slots stay
	 * null and getSynthesized returns null for them. Each equation receives the decorated context
	 * when evaluated, so one Lazy serves every instance.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			 public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
 // fullName is copied from the decorated sig child's own fullName.
 return context.childDecorated(i_sig).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			 public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
 // signature is the sig child in undecorated form, not the decorated node.
 return (NNamedSignature)context.childDecorated(i_sig).undecorate();
			}
		};
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			 public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
 // className takes this node's own fullName equation, passed lazily, so the name is derived from
 // sig only when PmakeProdName demands it.
 return PmakeProdName.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext));
			}
		};
		synthesizedAttributes[silver.compiler.definition.origins.Init.silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			 public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
 // A fixed bogus origin labelled PARSERACTION_CONTEXT, the same for every instance.
 return new silver.compiler.definition.origins.PuseBogusInfo(false, new common.StringCatter("PARSERACTION_CONTEXT"));
			}
		};
	}
	
	}
