/*
 * Represents the Silver production inLambdaContext, a BlockContext node with one child (the
 * containing BlockContext) and a sourceGrammar annotation. It defines no attribute equations of
 * its own and instead forwards to its containing context, so attribute lookups fall through to
 * that node. Instances come from the constructors, from the Factory (called with child and
 * annotation arrays), or from Prodleton.reify (which rebuilds one from an AST after checking its
 * shape). The static tables are shared by every instance and are sized from the inherited,
 * synthesized and local attribute counts. initProductionAttributeDefinitions adds nothing to them.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PinLambdaContext extends silver.compiler.definition.core.NBlockContext {

	/**
	 * Index of the only child, used with DecoratedNode in evalUndecorate and evalForward.
	 */
	public static final int i_containingContext = 0;

	public static final String[] childTypes = new String[] {"silver:compiler:definition:core:BlockContext"};

	/**
	 * The local attribute count comes from Init and sizes every per-local table below, including
	 * occurs_local, whose entries getNameOfLocalAttr returns.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_inLambdaContext;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Both arrays are read by index through getForwardInheritedAttributes and getSynthesized, and
	 * nothing in this class stores into them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * One row per child, and there is only row 0, holding one slot per inherited attribute.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}

	/**
	 * For child 0, one slot per synthesized attribute, each holding its own array of
	 * inherited-attribute equations.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	static {
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		childTransDecSites[0] = new Lazy[num_syn_attrs];
	}
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * The single entry -1 pairs with the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the unevaluated thunk or, once getChild_containingContext has run, the demanded
	 * value, so getChildLazy may return either form.
	 */
	private Object containingContext;

	/**
	 * The origin argument is accepted but not stored. Only isUniqueInvocation and the annotation
	 * reach the superclass.
	 */
	public PinLambdaContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_containingContext, final Object anno_silver_compiler_definition_env_sourceGrammar) {
		super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar);
		this.containingContext = c_containingContext;
	}
	/**
	 * The shorter overloads fill in defaults: isUniqueInvocation false and origin null.
	 */
	public PinLambdaContext(final NOriginInfo origin, final Object c_containingContext, final Object anno_silver_compiler_definition_env_sourceGrammar) {
		this( origin, false, c_containingContext, anno_silver_compiler_definition_env_sourceGrammar );
	}
	public PinLambdaContext(final boolean isUniqueInvocation, final Object c_containingContext, final Object anno_silver_compiler_definition_env_sourceGrammar) {
		this( null, isUniqueInvocation, c_containingContext, anno_silver_compiler_definition_env_sourceGrammar );
	}
	public PinLambdaContext(final Object c_containingContext, final Object anno_silver_compiler_definition_env_sourceGrammar) {
		this( null, c_containingContext, anno_silver_compiler_definition_env_sourceGrammar );
	}


	// Demands the child once and caches the evaluated value in place of the thunk.
	public final silver.compiler.definition.core.NBlockContext getChild_containingContext() {
		silver.compiler.definition.core.NBlockContext undecChild = (silver.compiler.definition.core.NBlockContext)Util.demand(containingContext);
		containingContext = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 is a child. Any other index yields null rather than an exception.
		switch(index) {
		case 0: return this.getChild_containingContext();
		default : return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.containingContext;
		default : return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default : return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}


	/**
	 * This and the getters below are plain array reads, so a key outside the table size throws
	 * ArrayIndexOutOfBoundsException.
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the child's undecorated lazy value and this node's annotation,
		// and the two-argument constructor resets origin to null and isUniqueInvocation to false.
		return new PinLambdaContext(context.childUndecoratedLazy(i_containingContext), anno_silver_compiler_definition_env_sourceGrammar);
	}


	@Override
	public boolean hasForward() {
		// Returning true makes the runtime use evalForward for attributes this production does not
		// define, which is every attribute, since no equations are installed.
		return true;
	}

	// Forwards to the containing context itself.
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward target is obtained by decorating child 0 and then undecorating it, so the
		// forward is a BlockContext node, not the decorated child itself.
		return (silver.compiler.definition.core.NBlockContext)context.childDecorated(i_containingContext).undecorate();
	}


	public Lazy getForwardInheritedAttributes(final int index) {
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
		return "silver:compiler:definition:core:inLambdaContext";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Demanding the child here forces the thunk. A failed unification against BlockContext
			// is rethrown as a TraceException naming the child and production.
			if(! common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"), common.Reflection.getType(this.getChild_containingContext()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'containingContext' of production 'silver:compiler:definition:core:inLambdaContext'", e);
		}
		// On success the result is always the fixed type BlockContext.
		return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}


	/**
	 * The body is empty, so the attribute tables above receive no entries from this class.
	 */
	static void initProductionAttributeDefinitions() {
		
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PinLambdaContext> {
		@Override
		public PinLambdaContext reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Before building anything, reify requires that resultType unify with BlockContext,
			// that exactly one child AST is present, and that the annotation names equal exactly
			// the one-element list sourceGrammar.
			assert(annotationNames.length == annotationASTs.length);
			final int sourceGrammarIndex = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:core:inLambdaContext AST.");
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:inLambdaContext expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:inLambdaContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames,"none") + ".");
			Object c_containingContext = null;
			Object anno_silver_compiler_definition_env_sourceGrammar;
			try {
				// A failure reifying the child is reported with the production and child name, the
				// arity 1 and the index 0.
				c_containingContext = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"), childASTs[0]);
				anno_silver_compiler_definition_env_sourceGrammar = null;
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:inLambdaContext", "containingContext", 1, 0, e);
			}
			try {
				// The annotation is reified as a String from annotationASTs[0], which is valid
				// because the check above guarantees exactly one annotation.
				anno_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:inLambdaContext", "silver:compiler:definition:env:sourceGrammar", e);
			}
			// The node is built without an origin, through the two-argument constructor.
			return new PinLambdaContext(c_containingContext, anno_silver_compiler_definition_env_sourceGrammar);
		}
		@Override
		public PinLambdaContext constructDirect(final Object[] childArray, final Object[] annoArray) {
			// The counter is reset between the two reads because children and annotations come in
			// separate arrays, each starting at 0. For example, childArray {ctx} and annoArray
			// {"g"} give child ctx and annotation "g".
			int i = 0;
			final Object c_containingContext = childArray[i++];
			i = 0;
			final Object anno_silver_compiler_definition_env_sourceGrammar = annoArray[i++];
			return new PinLambdaContext( c_containingContext, anno_silver_compiler_definition_env_sourceGrammar );
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:core:inLambdaContext";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NBlockContext> getNonterminalton() {
			// The production reports the shared nonterminalton of BlockContext as its nonterminal.
			return NBlockContext.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text: the production yields a BlockContext from one child named
			// containingContext of type BlockContext.
			return "top::BlockContext ::= containingContext::BlockContext ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, matching the single name checked in reify.
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<PinLambdaContext> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared instances returned by getProdleton and used as this production's factory.
	 */
	public static final common.RTTIManager.Prodleton<PinLambdaContext> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NBlockContext> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NBlockContext> {
		public Factory() {}
		@Override
		public final silver.compiler.definition.core.NBlockContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored. The node takes children[0] and annotations[0], so
			// each array must hold at least one element.
			return new PinLambdaContext(children[0], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// The type is built by nested application: a function constructor with one positional
			// argument and the named argument sourceGrammar is applied to BlockContext (the
			// child), then String (the annotation), then BlockContext (the result).
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"sourceGrammar"}), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:inLambdaContext";
		}
	}
}
