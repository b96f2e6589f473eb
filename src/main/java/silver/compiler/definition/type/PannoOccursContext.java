/*
 * Represents one Silver Context node built by production annoOccursContext, whose four children
 * are an attribute name string, a list of Type arguments and two Type nodes. Children are held as
 * plain Objects that may still be unevaluated, and the typed getters demand them and cache the
 * result in the field. Attribute equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills in the freeVariables equation. Nodes come from the
 * constructors, Factory.invoke, Prodleton.reify and evalUndecorate; the production never forwards,
 * so hasForward answers false.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The constraint that the annotation attr, instantiated at args with type atty, occurs on ntty.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PannoOccursContext extends NContext {
	// Child slot indexes; they must match the constructor argument order and the cases in getChild
	// and getChildLazy.
	public static final int i_attr = 0;
	public static final int i_args = 1;
	public static final int i_atty = 2;
	public static final int i_ntty = 3;
	// Only the two Type children name a nonterminal; attr and args hold null, matching the static
	// block, which allocates per-child tables only for slots 2 and 3.
	public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	// The local attribute count comes from Init and sizes every local table below, and all of
	// these tables are shared across instances rather than held per node.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_annoOccursContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// The outer length 4 gives one entry per child; entries 0 and 1 stay null because nothing is
	// allocated for them.
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child atty is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// Trans tables are sized by NType's synthesized count, while the inherited table uses its
		// inherited count.
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		// Child ntty is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	// Each field starts as whatever the caller passed, possibly an unevaluated value, and its
	// getter overwrites it with the demanded result.
	private Object child_attr;
	private Object child_args;
	private Object child_atty;
	private Object child_ntty;

	public PannoOccursContext(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
		super(isUniqueInvocation);
		this.child_attr = c_attr;
		this.child_args = c_args;
		this.child_atty = c_atty;
		this.child_ntty = c_ntty;
	}

	public PannoOccursContext(final silver.core.NOriginInfo origin, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
		this(origin, false, c_attr, c_args, c_atty, c_ntty);
	}

	public PannoOccursContext(final boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_attr, c_args, c_atty, c_ntty);
	}

	public PannoOccursContext(final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
		this((silver.core.NOriginInfo)null, false, c_attr, c_args, c_atty, c_ntty);
	}

	public final common.StringCatter getChild_attr() {
		// Storing the demanded result back means later calls pass an already demanded value to
		// demand; the cast throws ClassCastException if the child is not a StringCatter.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	public final common.ConsCell getChild_args() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_args);
		child_args = result;
		return result;
	}

	public final NType getChild_atty() {
		final NType result = (NType) common.Util.demand(child_atty);
		child_atty = result;
		return result;
	}

	public final NType getChild_ntty() {
		final NType result = (NType) common.Util.demand(child_ntty);
		child_ntty = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index follows i_attr through i_ntty; any other index yields null rather than an
		// exception.
		switch(index) {
		case 0: return this.getChild_attr();
		case 1: return this.getChild_args();
		case 2: return this.getChild_atty();
		case 3: return this.getChild_ntty();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored field as it is, so a child not yet requested
		// may come back undemanded.
		switch(index) {
		case 0: return this.child_attr;
		case 1: return this.child_args;
		case 2: return this.child_atty;
		case 3: return this.child_ntty;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Returns null for every index, so no child has a decoration site.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// These getters read the shared static tables directly; an unset slot returns null, and an
		// index past the table length throws ArrayIndexOutOfBoundsException.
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
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PannoOccursContext(context.childUndecoratedLazy(i_attr), context.childUndecoratedLazy(i_args), context.childUndecoratedLazy(i_atty), context.childUndecoratedLazy(i_ntty));
	}

	@Override
	public boolean hasForward() {
		// No forward equation exists, so evalForward must not be reached.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:annoOccursContext erroneously claimed to forward");
	}

	@Override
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
		return "silver:compiler:definition:type:annoOccursContext";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Children are checked in the order attr, args, atty, ntty, and each getter demands
			// its child before the child's type is read; the first mismatch stops the method, and
			// the TraceException names that child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_attr())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:type:annoOccursContext'", e);
		}
		try {
			// args must unify with the list constructor [] applied to Type, that is, a list of
			// Type nodes.
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), common.Reflection.getType(this.getChild_args())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'args' of production 'silver:compiler:definition:type:annoOccursContext'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_atty())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:type:annoOccursContext'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ntty())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:type:annoOccursContext'", e);
		}
		// This fixed result is reached only after all four checks pass.
		return new common.BaseTypeRep("silver:compiler:definition:type:Context");
	}

	// Must run before any node of this production is asked for freeVariables, since until then
	// that slot of synthesizedAttributes is null.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The variables of the attribute's type arguments and of the nonterminal type.
				common.ConsCell acc = common.ConsCell.nil;
				// Trace with args = [a, b]: acc goes from nil to PsetUnionTyVars(nil, fv(a')) and
				// then to PsetUnionTyVars(that, fv(b')), where a' is a decorated by
				// PperformSubstitution.dec; the result joins that with ntty's freeVariables. With
				// empty args, only nil and ntty's set are joined. attr and atty add nothing.
				for (final Object t : (common.ConsCell)context.childAsIs(i_args)) {
					acc = PsetUnionTyVars.invoke(originCtx, acc, PperformSubstitution.dec((NType)t).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
				}
				// ntty is decorated through the context, whereas each args entry is decorated one
				// at a time in the loop above.
				return PsetUnionTyVars.invoke(originCtx, acc, context.childDecorated(i_ntty).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
			}
		};
	}

	// Reflective builder for this production, which turns an AST back into a node and describes
	// the production's signature and child layout.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PannoOccursContext> {
		@Override
		public PannoOccursContext reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This is checked only when assertions are enabled; the name and AST arrays must pair
			// up one to one.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Context");
			// A caller that expects a type other than Context fails here, before any child is
			// reified.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:annoOccursContext AST.");
			}
			// Exactly four child ASTs are required; for example, three children produce an error
			// that reports getting 3.
			if(childASTs.length != 4) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:annoOccursContext expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// The expected names are an empty array, so any annotation is rejected and only an
			// empty annotationNames passes.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:annoOccursContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// Children reify in order, each against its declared type; the first failure is
			// wrapped with the production name, the child name, the child count 4 and that child's
			// index, so for example an args failure reports index 1.
			Object c_attr = null;
			try {
				c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "attr", 4, 0, e);
			}
			Object c_args = null;
			try {
				c_args = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "args", 4, 1, e);
			}
			Object c_atty = null;
			try {
				c_atty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "atty", 4, 2, e);
			}
			Object c_ntty = null;
			try {
				c_ntty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "ntty", 4, 3, e);
			}
			return new PannoOccursContext(c_attr, c_args, c_atty, c_ntty);
		}

		@Override
		public PannoOccursContext constructDirect(final Object[] children, final Object[] annos) {
			// Positions 0 to 3 must follow attr, args, atty, ntty; an array shorter than 4 throws
			// ArrayIndexOutOfBoundsException.
			return new PannoOccursContext(children[0], children[1], children[2], children[3]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:annoOccursContext";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NContext> getNonterminalton() {
			return NContext.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Context ::= attr::String args::[Type] atty::Type ntty::Type ";
		}

		@Override
		public int getChildCount() {
			return 4;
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
	public common.RTTIManager.Prodleton<PannoOccursContext> getProdleton() {
		return prodleton;
	}

	// A single shared instance, which getProdleton returns for every node of this production.
	public static final common.RTTIManager.Prodleton<PannoOccursContext> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NContext> {
		@Override
		public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same slot order as constructDirect; the node gets a null origin and
			// isUniqueInvocation false.
			return new PannoOccursContext(children[0], children[1], children[2], children[3]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried signature: a four-argument function type applied in turn to String, [Type],
			// Type and Type, with Context as the result, matching getTypeUnparse.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Context"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:annoOccursContext";
		}
	}
	// A single shared factory that builds nodes of this production from a children array.
	public static final common.NodeFactory<NContext> factory = new Factory();
}
