/*
 * Represents a node of the instContext production: a Context built from a class-name string cls
 * and a Type t, as a tree node that the attribute evaluator decorates. Children are stored as
 * possibly unevaluated objects, and the typed getters force them on first access and write the
 * forced value back into the field. The attribute tables are static arrays shared by every
 * instance and sized from Init counts. initProductionAttributeDefinitions fills in the
 * freeVariables entry, so that lookup yields null until it has run. The nested Prodleton rebuilds
 * nodes from AST values after checking them, and Factory builds nodes from a plain children array.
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

// top @ cls::String t::Type
public final class PinstContext extends NContext {
	/**
	 * Child index constants; the switch cases in getChild and getChildLazy and the static block
	 * must keep this order (cls is 0, t is 1).
	 */
	public final static int i_cls = 0;
	public static final int i_t = 1;
	/**
	 * Entries are indexed like the children: slot 0 (cls) is null and slot 1 names the Type
	 * nonterminal.
	 */
	public final static String[] childTypes = {null, "silver:compiler:definition:type:Type", };
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_instContext;
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer arrays have one slot per child, and only slot 1 is allocated in the static block
	 * below.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public final static Lazy[][] childTransDecSites = new Lazy[2][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static boolean[] localIsForward = new boolean[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Both children hold -1, and the array is indexed like childTypes.
	 */
	public final static int[] childInhContextTypeVars = {-1, -1, };
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only child t gets inherited-attribute slots, sized from the Type nonterminal's counts; slot
    // 0 for cls stays null, so getChildInheritedAttributes(0) returns null.
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
  }
	
	private Object child_cls;
	private Object child_t;
	
	public PinstContext(final NOriginInfo origin, final boolean isUnique, final Object c_cls, final Object c_t) {
		super(isUnique);
		this.child_cls = c_cls;
		this.child_t = c_t;
	}
	public PinstContext(final NOriginInfo origin, final Object c_cls, final Object c_t) {
		this(origin, false, c_cls, c_t);
	}
	/** Constructs a non-terminal PinstContext with the given children. */
	public PinstContext(final boolean isUnique, final Object c_cls, final Object c_t) {
		this(null, isUnique, c_cls, c_t);
	}
	/** Constructs a non-terminal PinstContext with the given children. */
	public PinstContext(final Object c_cls, final Object c_t) {
		this(null, c_cls, c_t);
	}
	
	public final StringCatter getChild_cls() {
		// Util.demand yields the evaluated value of the stored child, and storing it back means
		// later calls and getChildLazy see the value instead of evaluating it again.
		final StringCatter undecorated = (StringCatter)Util.demand(this.child_cls);
		this.child_cls = undecorated;
		return undecorated;
	}
	public final NType getChild_t() {
		final NType undecorated = (NType)Util.demand(this.child_t);
		this.child_t = undecorated;
		return undecorated;
	}
	
	@Override
	public Object getChild(final int index) {
		// Forces the requested child through its getter; any index other than 0 or 1 falls through
		// to null.
		switch (index) {
			case 0: return this.getChild_cls();
			case 1: return this.getChild_t();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field as it is, which may still be unevaluated if the typed getter
		// has not yet been called.
		switch (index) {
			case 0: return this.child_cls;
			case 1: return this.child_t;
		}
		return null;
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has no cases, so every index yields null.
		switch (index) {
		}
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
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
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// cls is reused unchanged, while t is taken from the decorated context's undecorated view
		// of child i_t; the copy has no origin and is not unique because it goes through the
		// two-argument constructor.
		return new PinstContext(this.child_cls,
				context.childUndecoratedLazy(i_t));
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so any call reaching here signals an inconsistency in the
		// runtime and is never a normal path.
		throw new SilverInternalError ("Production silver:compiler:definition:type:instContext erroneously claimed to forward");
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
		return "silver:compiler:definition:type:instContext";
	}
	@Override
	public final TypeRep getType() {
		try {
			// Unifies each child's runtime type with its declared type, in order cls then t; this
			// forces both children. A failed unification is raised as SilverInternalError and then
			// wrapped in a TraceException that names the child.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_cls()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'cls' of production 'silver:compiler:definition:type:instContext'", e); }
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) { throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:instContext'", e); }
		// Reached only if both children unify; the production's result type is always Context.
		return new BaseTypeRep("silver:compiler:definition:type:Context");
	}
	
	public static final RTTIManager.Prodleton<PinstContext> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PinstContext> {
		public Prodleton() {
			super();
		}
		@Override
		public PinstContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled; the annotation checks below
			// still run either way.
			assert(annotationNames.length == annotationASTs.length);

			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
				// resultType may still contain type variables, and unifying it with Context binds
				// them; a clash such as an expected Type throws a SilverError.
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + 
						", but found " + givenType.toString() + 
						" production silver:compiler:definition:type:instContext AST.");
				}
			}

			// The arity is checked before childASTs[0] and childASTs[1] are read, so a
			// wrong-length array gives a SilverError instead of an index exception.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:type:instContext expected 2 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = {};
				// No annotations are expected, so only an empty annotationNames array passes; any
				// name at all produces the error.
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:type:instContext expected " + 
						Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + 
						Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object c_cls = null;
			Object c_t = null;
			// Each child is reified with its declared type. A failure is wrapped with the
			// production name, the child name, the arity 2 and the child's index.
			try { c_cls = (Object)(Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0])); } catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:instContext", "cls", 2, 0, e);
			}
			try { c_t = (Object)(Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1])); } catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:instContext", "t", 2, 1, e);
			}

			// The result has no origin and is not unique, whatever origAST holds.
			final PinstContext result = new PinstContext(c_cls, c_t);
			return result;
		}
		@Override
		public PinstContext constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			// Children are read positionally with no length or type checks, and annotations are
			// ignored; an array shorter than 2 throws when it is indexed.
			final Object c_cls = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;

			final PinstContext result = new PinstContext(c_cls, c_t);
			return result;
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:type:instContext";
		}
		@Override
		public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
			return NContext.nonterminalton;
		}

		/**
		 * A human-readable signature of the production, returned as it is by getTypeUnparse.
		 */
		private final static String typeUnparse = "top::Context ::= cls::String t::Type ";
		@Override
		public String getTypeUnparse() {
			return typeUnparse;
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}

		// Inherited accesses
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
	    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
  @Override
	public RTTIManager.Prodleton<PinstContext> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Installs the production's attribute equations into the shared static tables, so it has to
	 * run before any instance is decorated.
	 */
	static void initProductionAttributeDefinitions() {
		// top :: Context, 
		// instContext.freeVariables
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// freeVariables is passed up from the decorated child t; cls adds nothing to it.
				return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
			}

		};
		
	}
	
	public static final NodeFactory<NContext> factory = new Factory();
	public static final class Factory extends NodeFactory<NContext> {
		public Factory() {
			super();
		}
		@Override
		public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds a node from the first two entries of children; originCtx and annotations are
			// not used.
			return new PinstContext(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type with 2 parameters and no named parameters, applied to String
			// and then Type, and yielding Context.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:instContext";
		}
	}
	
}
