/*
 * Computes the occurs declarations that an instance declaration at a given type picks up through
 * its class's superclass contexts, and follows instance superclasses recursively. invoke decorates
 * a node that holds the four arguments and passes its children, as stored, to collect. collect
 * finds the instance's class by its full name in the environment. It decorates that declaration
 * with the instance type, so the superclass contexts are specialised to it, turns each occurs
 * context into an occurs declaration, and recurses into each instance context. The list of class
 * names already visited is threaded through every recursive call and grows by one name per level.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The occurs declarations that an instance of a class at type ty brings with it: one for each
 * "attribute occurs on" constraint among the superclass constraints of the class, and, through the
 * superclasses, of theirs. seenClasses stops cycles.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PtransitiveSuperOccursDefs extends common.FunctionNode {
	// Child positions used by getChild, getChildLazy and childAsIs: 0 is the environment, 1 the
	// type, 2 the visited class names and 3 the instance declaration.
	public static final int i_env = 0;
	public static final int i_ty = 1;
	public static final int i_seenClasses = 2;
	public static final int i_instDcl = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Per-child attribute tables indexed by the child positions above. The static block gives
	// inner arrays only to entries 1 and 3, the Type and InstDclInfo children; the other entries
	// stay null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// One entry per child, all -1.
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs];
	}

	// Each child field starts as whatever the caller passed, possibly an unevaluated thunk. Its
	// getter overwrites it with the demanded value, so later reads skip evaluation.
	private Object child_env;
	private Object child_ty;
	private Object child_seenClasses;
	private Object child_instDcl;

	public PtransitiveSuperOccursDefs(final Object c_env, final Object c_ty, final Object c_seenClasses, final Object c_instDcl) {
		super();
		this.child_env = c_env;
		this.child_ty = c_ty;
		this.child_seenClasses = c_seenClasses;
		this.child_instDcl = c_instDcl;
	}

	// Forces the environment child through Util.demand and caches the result in the field; the
	// cast throws ClassCastException if the value is not a DecoratedNode.
	public final DecoratedNode getChild_env() {
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_env);
		child_env = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	public final common.ConsCell getChild_seenClasses() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_seenClasses);
		child_seenClasses = result;
		return result;
	}

	public final silver.compiler.definition.env.NInstDclInfo getChild_instDcl() {
		final silver.compiler.definition.env.NInstDclInfo result = (silver.compiler.definition.env.NInstDclInfo) common.Util.demand(child_instDcl);
		child_instDcl = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// An index outside 0..3 yields null rather than an exception.
		switch(index) {
		case 0: return this.getChild_env();
		case 1: return this.getChild_ty();
		case 2: return this.getChild_seenClasses();
		case 3: return this.getChild_instDcl();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it, so the result may be a thunk or an already
		// demanded value, depending on earlier getter calls.
		switch(index) {
		case 0: return this.child_env;
		case 1: return this.child_ty;
		case 2: return this.child_seenClasses;
		case 3: return this.child_instDcl;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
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
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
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
		return "silver:compiler:definition:type:syntax:transitiveSuperOccursDefs";
	}

	// Entry point used by the factory. Any Throwable from decoration or from collect is wrapped in
	// a TraceException that names this function, so failures deep in the recursion surface with
	// this frame in the trace.
	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_env, final Object c_ty, final Object c_seenClasses, final Object c_instDcl) {
		try {
			final DecoratedNode context = new PtransitiveSuperOccursDefs(c_env, c_ty, c_seenClasses, c_instDcl).decorate(originCtx);
			return collect(originCtx, (DecoratedNode)context.childAsIs(i_env), (silver.compiler.definition.type.NType)context.childAsIs(i_ty), (common.ConsCell)context.childAsIs(i_seenClasses), (silver.compiler.definition.env.NInstDclInfo)context.childAsIs(i_instDcl));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperOccursDefs", t);
		}
	}

	// Recursive worker. seen holds the full names of classes already expanded on the current path.
	// Returns the empty list when the class was already seen or has no declaration in env;
	// otherwise returns this level's occurs declarations, with those found through instance
	// superclasses placed in context order.
	static common.ConsCell collect(final OriginContext originCtx, final DecoratedNode env, final silver.compiler.definition.type.NType ty, final common.ConsCell seen, final silver.compiler.definition.env.NInstDclInfo instDcl) {
		// The class name is read from the instance declaration's fullName attribute and compared
		// as a string.
		final String cls = silver.compiler.definition.type.PperformSubstitution.dec(instDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo).toString();
		// Linear scan by toString equality. With seen = [B, A] and cls = A the loop returns nil,
		// which ends a superclass cycle such as A requiring B and B requiring A.
		for (final Object s : seen) {
			if (s.toString().equals(cls)) {
				return common.ConsCell.nil;
			}
		}
		// If getTypeDcl finds more than one declaration, only the first is used below.
		final common.ConsCell dcls = silver.compiler.definition.env.PgetTypeDcl.invoke(originCtx, new common.StringCatter(cls), env);
		if (dcls.nil()) {
			return common.ConsCell.nil;
		}
		final silver.compiler.definition.env.NTypeDclInfo dcl = (silver.compiler.definition.env.NTypeDclInfo)dcls.head();
		// The superclass constraints of the class, with its type variable taken to be ty.
		final Lazy[] inhs = new Lazy[silver.compiler.definition.env.NTypeDclInfo.num_inh_attrs];
		// givenInstanceType is the only inherited attribute supplied. The Lazy ignores its context
		// and returns ty, so superContexts is computed for this instance type.
		inhs[silver.compiler.definition.env.Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode c) {
				return ty;
			}
		};
		// Decorated under TopNode with no translation inherited attributes and no decoration site.
		final DecoratedNode d = dcl.decorate(common.TopNode.singleton, inhs, (Lazy[][])null, (Lazy[])null);
		// Built once per level and shared by every recursive call from this level. Sibling
		// superclasses therefore do not see each other, only cls and the ancestors on the current
		// path.
		final common.ConsCell newSeen = new common.ConsCell(new common.StringCatter(cls), seen);
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		for (final Object o : (common.ConsCell)d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo)) {
			final silver.compiler.definition.type.NContext c = (silver.compiler.definition.type.NContext)o;
			// Contexts of any other kind are skipped and contribute nothing.
			if (c instanceof silver.compiler.definition.type.PinhOccursContext || c instanceof silver.compiler.definition.type.PsynOccursContext || c instanceof silver.compiler.definition.type.PannoOccursContext) {
				// attr occurs on ty: the attribute, its type, and the instance it comes through.
				final int atty = c instanceof silver.compiler.definition.type.PsynOccursContext ? 2 : 2;
				// The new declaration takes children 0 and 2 of the context lazily and records
				// instDcl as the instance it arrives through. Its grammar and location come from
				// the class declaration.
				out.add(new silver.compiler.definition.env.PoccursSuperDcl(false, c.getChildLazy(0), c.getChildLazy(atty), instDcl, dcl.getAnno_silver_compiler_definition_env_sourceGrammar(), dcl.getAnno_silver_compiler_definition_env_sourceLocation()));
			} else if (c instanceof silver.compiler.definition.type.PinstContext) {
				// Wraps superclass child 0 together with the current instDcl, so the recursive
				// level reports its declarations as reached through this instance.
				final silver.compiler.definition.env.NInstDclInfo sup = new silver.compiler.definition.env.PinstSuperDcl(false, c.getChildLazy(0), instDcl, dcl.getAnno_silver_compiler_definition_env_sourceGrammar(), dcl.getAnno_silver_compiler_definition_env_sourceLocation());
				// Recurses on the superclass, using child 1 of the context as its type; the
				// results are appended after anything already collected from earlier contexts.
				final common.ConsCell more = collect(originCtx, env, (silver.compiler.definition.type.NType)c.getChild(1), newSeen, sup);
				for (final Object m : more) {
					out.add(m);
				}
			}
		}
		// Converts the accumulated list, keeping insertion order.
		return common.ConsCell.fromList(out);
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are passed by position in the order env, ty, seenClasses, instDcl; the
			// named-argument array is not read.
			return PtransitiveSuperOccursDefs.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes the function as taking a decorated Env, a Type, a list of Strings and an
			// InstDclInfo, and returning a list of OccursDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:transitiveSuperOccursDefs";
		}
	}
}
