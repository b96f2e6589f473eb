/*
 * Represents the PolyType production that binds a list of type variables, a list of contexts and a
 * body Type, and computes their freshened forms on demand. Children are held as possibly
 * unevaluated objects, which the getChild_ accessors force and cache. Attribute definitions sit in
 * static arrays shared by all instances and are filled by initProductionAttributeDefinitions. The
 * contexts and typerep definitions both read the node's boundVars attribute instead of calling
 * freshTyVars themselves. Nodes are built directly, through Factory or constructDirect from
 * positional arrays, or by Prodleton reifying an AST with a type check on each child.
 */
package silver.compiler.definition.type;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PconstraintType extends NPolyType {
	/**
	 * Child positions. Every positional array, switch and constructor in this class uses this
	 * order: bound, then contexts, then ty.
	 */
	public static final int i_bound = 0;
	public static final int i_contexts = 1;
	public static final int i_ty = 2;
	/**
	 * Only ty has a nonterminal type name. The two list children carry null, matching the null
	 * entries in the child inherited-attribute tables below.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:type:Type" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_constraintType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only index i_ty gets a table of inherited attributes, sized by NType's inherited count.
	 * Asking for key 0 or 1 yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = { null, null, new Lazy[NType.num_inh_attrs] };
	public static final Lazy[][][] childTransInheritedAttributes = { null, null, new Lazy[NType.num_syn_attrs][] };
	public static final Lazy[][] childTransDecSites = { null, null, new Lazy[NType.num_syn_attrs] };
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either the value itself or something Util.demand evaluates. The
	 * getters replace it with the demanded value.
	 */
	private Object child_bound;
	private Object child_contexts;
	private Object child_ty;
	
	public PconstraintType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_bound, final Object c_contexts, final Object c_ty) {
		super(isUniqueInvocation);
		this.child_bound = c_bound;
		this.child_contexts = c_contexts;
		this.child_ty = c_ty;
	}
	
	/**
	 * Shorter constructors default origin to null and uniqueness to false.
	 */
	public PconstraintType(final NOriginInfo origin, final Object c_bound, final Object c_contexts, final Object c_ty) { this(origin, false, c_bound, c_contexts, c_ty); }
	
	public PconstraintType(final boolean isUniqueInvocation, final Object c_bound, final Object c_contexts, final Object c_ty) { this(null, isUniqueInvocation, c_bound, c_contexts, c_ty); }
	
	public PconstraintType(final Object c_bound, final Object c_contexts, final Object c_ty) { this(null, c_bound, c_contexts, c_ty); }
	
	public final ConsCell getChild_bound() {
		// Demands the child and stores the result back, so later calls skip re-evaluation. The
		// cast throws ClassCastException if the demanded value is not a ConsCell.
		final ConsCell result = (ConsCell) Util.demand(child_bound);
		child_bound = result;
		return result;
	}
	
	public final ConsCell getChild_contexts() {
		final ConsCell result = (ConsCell) Util.demand(child_contexts);
		child_contexts = result;
		return result;
	}
	
	/**
	 * Uses the same caching as the list getters, but here the value must be an NType node.
	 */
	public final NType getChild_ty() {
		final NType result = (NType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_bound: return getChild_bound();
			case i_contexts: return getChild_contexts();
			case i_ty: return getChild_ty();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_bound: return child_bound;
			case i_contexts: return child_contexts;
			case i_ty: return child_ty;
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Fixed at three, agreeing with childTypes, getChildCount and the child-count check in
		// reify.
		return 3;
	}
	
	@Override
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return (Lazy[][]) localTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return (Lazy[][]) childTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(int key) {
		return (Lazy[]) childTransDecSites[key];
	}
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Keeps bound and contexts as stored and takes ty's undecorated form from the context,
		// since ty is the only child with a nonterminal type.
		return new PconstraintType(child_bound, child_contexts, context.childUndecoratedLazy(i_ty));
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:constraintType erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	
	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:definition:type:constraintType";
	}
	
	@Override
	public final TypeRep getType() {
		// Forces every child and unifies its runtime type with the declared type, in the order
		// bound, contexts, ty. Any SilverException raised during a check is wrapped in a
		// TraceException naming that child, so the first failing child stops the rest.
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound()))) 
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:type:constraintType'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), Reflection.getType(getChild_contexts()))) 
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:type:constraintType'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) 
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:constraintType'", e);
		}
		// Reached only when all three checks succeed.
		return new BaseTypeRep("silver:compiler:definition:type:PolyType");
	}
	
	static void initProductionAttributeDefinitions() {
		// freshTyVars receives the bound list unevaluated. The next two definitions refer to this
		// attribute through contextSynthesizedLazy instead of calling freshTyVars themselves, so
		// both use the boundVars of the same node.
		synthesizedAttributes[Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return PfreshTyVars.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_bound));
				}};
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// Maps over the contexts list with freshenContextWith partially applied.
					// Positions 1 and 2 are bound to the original bound list and boundVars, and
					// map supplies each context for the remaining argument. The thunk delays
					// building that partial function until map demands it.
					return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return PfreshenContextWith.factory.invokePartial(new int[] { 1, 2 }, new Object[] { context.childAsIsLazy(i_bound), context.contextSynthesizedLazy(Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType) });
					}}), context.childAsIsLazy(i_contexts) }, null);
				}};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// ty is undecorated before freshening. The call passes the same bound list and
					// boundVars as the contexts definition, so the type and its contexts are
					// freshened against one set of fresh variables.
					return PfreshenTypeWith.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_bound), context.contextSynthesizedLazy(Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType));
				}};
		synthesizedAttributes[Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// A constrained poly type yields no mono type here. Demanding monoType
					// evaluates Perror with this message instead of producing a Type.
					return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Expected a mono type but found a (constraint) poly type!")));
				}};
	}
	
	public static final RTTIManager.Prodleton<PconstraintType> prodleton = new  Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PconstraintType> {
		@Override
		public PconstraintType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:PolyType");
			
			// resultType must unify with PolyType, and the unification may bind variables inside
			// it.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:compiler:definition:type:constraintType AST.");
			}
			// Exactly three child ASTs are required, one per child in the order i_bound,
			// i_contexts, i_ty.
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:constraintType expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:constraintType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_bound = null; 
			Object c_contexts;
			// Each child is reified against its declared type in turn. A failure is wrapped with
			// the production name, the child name, the child count 3 and the child's index, so the
			// first bad child stops the rest.
			try {
				c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[i_bound]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:constraintType", "bound", 3, 0, e);
			}
			Object c_ty;
			try {
				c_contexts = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[i_contexts]);
				c_ty = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:constraintType", "contexts", 3, 1, e);
			}
			try {
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ty]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:constraintType", "ty", 3, 2, e);
			}
			
			return new PconstraintType(c_bound, c_contexts, c_ty);
		}
		
		@Override
		public PconstraintType constructDirect(final Object[] children, final Object[] annos) {
			// Reads children strictly by position: children[0] is bound, [1] is contexts and [2]
			// is ty. Annotations are ignored, and an array shorter than three throws
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_bound = children[counter];
			counter++;
			final Object c_contexts = children[counter];
			counter++;
			final Object c_ty = children[counter];
			counter++;
			counter = 0;
			return new PconstraintType(c_bound, c_contexts, c_ty);
		}
		@Override
		public final String getName() { return "silver:compiler:definition:type:constraintType"; }
		public final RTTIManager.Nonterminalton<NPolyType> getNonterminalton() { return nonterminalton; }
		
		@Override
		public final String getTypeUnparse() { return "top::PolyType ::= bound::[TyVar] contexts::[Context] ty::Type "; }
		
		@Override
		public final int getChildCount() { return 3; }
		@Override
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		
		@Override
		public final String[] getChildTypes() { return childTypes; }
		@Override
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	
	@Override
	public RTTIManager.Prodleton<PconstraintType> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NPolyType> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NPolyType> {
		
		@Override
		public final NPolyType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional order as constructDirect, with no type checks on the
			// children. A wrongly typed child surfaces only when a getter casts it.
			return new PconstraintType(children[0], children[1], children[2]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Curried form: FunctionTypeRep(3) is applied in turn to [TyVar], [Context] and Type,
			// then to the PolyType result, mirroring the child order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:PolyType"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:constraintType";
		}
	}
	
} // end class PconstraintType
