/*
 * Builds and evaluates one form of the Context nonterminal, a node with five children: an
 * attribute name string, a list of Type values, and three Type values (atty, inhs, ntty). Children
 * may be stored unevaluated and are forced on first access by getters that write the result back
 * into the field. Attribute equations live in static Lazy tables shared by every instance;
 * initProductionAttributeDefinitions fills the freeVariables slot, which collects the free type
 * variables of args followed by inhs and ntty. The nested Prodleton rebuilds an instance from an
 * AST with type and arity checks, and Factory builds one from a positional child array; the node
 * never forwards.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PsynOccursContext extends NContext { 

	/**
	 * Child indices; the same order is used by the constructor parameters, getChild, getChildLazy,
	 * the childASTs positions in reify and the children array in Factory, so reordering one
	 * requires reordering all.
	 */
	public static final int i_attr = 0;
	public static final int i_args = 1;
	public static final int i_atty = 2;
	public static final int i_inhs = 3;
	public static final int i_ntty = 4;
	/**
	 * Only indices 2 to 4 name a nonterminal; attr and args are a plain String and a list, so they
	 * get null here and no inherited-attribute tables in the static block below.
	 */
	public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	/**
	 * Sizes every per-local table below; the count comes from Init, so these arrays are indexed by
	 * the local attribute indices that Init assigns.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_synOccursContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer arrays are indexed by child index (length 5); entries 0 and 1 are left null by the
	 * static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for all five children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NType.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NType.num_syn_attrs];
	}

	/**
	 * Each child field holds either the final value or a thunk until a getter forces it and stores
	 * the result.
	 */
	private Object child_attr;
	private Object child_args;
	private Object child_atty;
	private Object child_inhs;
	private Object child_ntty;

	/**
	 * isUniqueInvocation goes to the superclass; the five children are kept exactly as passed,
	 * possibly unevaluated.
	 */
	public PsynOccursContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		super(isUniqueInvocation);

		this.child_attr = c_attr;
		this.child_args = c_args;
		this.child_atty = c_atty;
		this.child_inhs = c_inhs;
		this.child_ntty = c_ntty;
	}

	/**
	 * Convenience overloads default isUniqueInvocation to false and origin to null.
	 */
	public PsynOccursContext(final NOriginInfo origin, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		this(origin, false, c_attr, c_args, c_atty, c_inhs, c_ntty);
	}

	public PsynOccursContext(final boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		this(null, isUniqueInvocation, c_attr, c_args, c_atty, c_inhs, c_ntty);
	}

	public PsynOccursContext(final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		this(null, c_attr, c_args, c_atty, c_inhs, c_ntty);
	}


	/**
	 * Util.demand forces a thunk; writing the result back means later calls skip the forcing, and
	 * a value of the wrong type fails here with a cast error.
	 */
	public final StringCatter getChild_attr() {
		StringCatter c = (StringCatter)(Util.demand(child_attr));
		child_attr = c;
		return c;
	}
	public final ConsCell getChild_args() {
		ConsCell c = (ConsCell)(Util.demand(child_args));
		child_args = c;
		return c;
	}
	public final NType getChild_atty() {
		NType c = (NType)(Util.demand(child_atty));
		child_atty = c;
		return c;
	}
	public final NType getChild_inhs() {
		NType c = (NType)(Util.demand(child_inhs));
		child_inhs = c;
		return c;
	}
	public final NType getChild_ntty() {
		NType c = (NType)(Util.demand(child_ntty));
		child_ntty = c;
		return c;
	}

	/**
	 * Forces and caches the requested child; an index outside 0 to 4 yields null rather than an
	 * exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case i_attr: return this.getChild_attr();
		case i_args: return this.getChild_args();
		case i_atty: return this.getChild_atty();
		case i_inhs: return this.getChild_inhs();
		case i_ntty: return this.getChild_ntty();
		default: return null;
		}
	}
	/**
	 * Returns the stored child as is, without forcing it or caching anything, so it may be a
	 * thunk.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_attr: return child_attr;
		case i_args: return child_args;
		case i_atty: return child_atty;
		case i_inhs: return child_inhs;
		case i_ntty: return child_ntty;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int attrIndex) {
		return synthesizedAttributes[attrIndex];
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
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * attr and args are copied as stored because they are not decorated nonterminals, while the
	 * three Type children are replaced by their undecorated forms taken from the decorated
	 * context.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PsynOccursContext(child_attr, child_args, context.childUndecoratedLazy(i_atty), context.childUndecoratedLazy(i_inhs), context.childUndecoratedLazy(i_ntty));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:synOccursContext erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int attrIndex) {
		return forwardInheritedAttributes[attrIndex];
	}

	@Override
	public Lazy getLocal(final int attrIndex) {
		return localAttributes[attrIndex];
	}

	@Override
	public Lazy getLocalDecSite(final int attrIndex) {
		return localDecSites[attrIndex];
	}

	@Override
	public boolean getLocalIsForward(final int attrIndex) {
		return localIsForward[attrIndex];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int attrIndex) {
		return occurs_local[attrIndex];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:synOccursContext";
	}

	/**
	 * Forces all five children and unifies each runtime type with its declared type in child
	 * order; the first failure stops the check and is wrapped in a TraceException naming that
	 * child, and on success the result is always Context.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), Reflection.getType(getChild_args()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'args' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_atty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_inhs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ntty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:Context");
	}

	/**
	 * Installs the equation for Context's freeVariables: it builds the list args ++ [inhs, ntty],
	 * maps a lambda that decorates each Type with no inherited attributes and takes its
	 * freeVariables, and passes the resulting list of TyVar lists to setUnionTyVarsAll. For
	 * example, args [a] with inhs i and ntty n maps over [a, i, n], giving three lists that are
	 * then unioned; atty does not contribute. Every step is wrapped in a Thunk, so nothing is
	 * computed until the attribute is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<ConsCell>() { public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
				// Each list element is decorated with this node's context as parent and null
				// inherited, transparent-inherited and decoration-site tables, then freeVariables
				// of Type is read from it.
				return (ConsCell)(((Decorable)(Util.demandIndex(children, 0))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
			}
			// Type of the lambda, Type -> [TyVar], reported for runtime type checks.
			public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))); }
			// args is taken as is, while inhs and ntty are taken decorated and then undecorated
			// via transformUndecorate, so the list holds plain Type trees that the lambda
			// decorates afresh.
			public final String toString() { return "lambda at silver:compiler:definition:type:Type.sv:68:44"; } }, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)(Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_args), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_inhs)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_ntty)), ConsCell.nil); } })); } })}, null); } })}, null); } })); }}
		;
	}

	/**
	 * Runtime type information for this production, used to rebuild a node from an AST value.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsynOccursContext> {
		@Override
		public PsynOccursContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when JVM assertions are enabled; the annotation name and AST arrays
			// must line up.
			assert annotationNames.length == annotationASTs.length;

			TypeRep myType = new BaseTypeRep("silver:compiler:definition:type:Context");
			// The requested result type must unify with Context, otherwise reification fails with
			// a SilverError naming both types.
			if(!TypeRep.unify(resultType, myType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + myType.toString() + " production silver:compiler:definition:type:synOccursContext AST.");
			}
			// Exactly five child ASTs are required; any other count fails before any child is
			// reified.
			if(childASTs.length !=  5) {
				throw new SilverError("Production silver:compiler:definition:type:synOccursContext expected 5 child(ren), but got " + childASTs.length + ".");
			}

			String[] expectedAnnotations = new String[] {};
			// No annotations are declared, so any non-empty name array fails this comparison.
			if(!Arrays.equals(annotationNames, expectedAnnotations)) {
				throw new SilverError("Production silver:compiler:definition:type:synOccursContext expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Each child is reified against its declared type in index order; a failure is
			// rethrown with the production name, child name, child count and index, and later
			// children are not tried.
			Object c0 = null;
			try {
				c0 = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "attr", 5, 0, e);
			}

			Object c1 = null;
			try {
				c1 = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "args", 5, 1, e);
			}

			Object c2 = null;
			try {
				c2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "atty", 5, 2, e);
			}

			Object c3 = null;
			try {
				c3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "inhs", 5, 3, e);
			}

			Object c4 = null;
			try {
				c4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "ntty", 5, 4, e);
			}
			// Children reach the constructor already evaluated, so the getters only cast them.
			return new PsynOccursContext(c0, c1, c2, c3, c4);
		}

		@Override
		public PsynOccursContext constructDirect(final Object[] args, final Object[] anno) {
			int i;
			i = 0;
			final Object c0;
			c0 = args[i];
			i++;
			final Object c1;
			c1 = args[i];
			i++;
			final Object c2;
			c2 = args[i];
			i++;
			final Object c3;
			c3 = args[i];
			i++;
			final Object c4;
			c4 = args[i];
			i++;
			i = 0;
			return new PsynOccursContext(c0, c1, c2, c3, c4);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:synOccursContext";
		}

		@Override
		public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
			return NContext.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text of the production, listing children in index order.
			return "top::Context ::= attr::String args::[Type] atty::Type inhs::Type ntty::Type ";
		}

		@Override
		public int getChildCount() {
			return 5;
		}

		@Override
		public int getAnnoCount() {
			return 0;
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
	public RTTIManager.Prodleton<PsynOccursContext> getProdleton() { return prodleton; }
	/**
	 * One shared Prodleton instance serves every node of this production.
	 */
	public static final RTTIManager.Prodleton<PsynOccursContext> prodleton = new Prodleton();

	/**
	 * Builds a node from the first five entries of children by position; originCtx and annotations
	 * are ignored, and the children are stored without forcing.
	 */
	public static final class Factory extends NodeFactory<NContext> {
		@Override
		public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsynOccursContext(children[0], children[1], children[2], children[3], children[4]);
		}
		/**
		 * Curried function type of five arguments, String, [Type], Type, Type and Type, returning
		 * Context.
		 */
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context")); }
		@Override
		public final String toString() { return "silver:compiler:definition:type:synOccursContext"; }
	}
	/**
	 * Shared factory instance that callers use to build nodes of this production.
	 */
	public static final NodeFactory<NContext> factory = new Factory();
}
