/*
 * Represents one command-line-argument list node whose single child `rest` has the same CmdArgs
 * type. The node forwards to the undecorated form of that child, so attributes it does not define
 * itself resolve from the rest of the list, while its one synthesized equation sets the warnError
 * attribute to true. All attribute tables are static and shared by every instance;
 * initProductionAttributeDefinitions fills the synthesized slot before decoration reads it.
 * Prodleton rebuilds a node from an AST after checking the result type, the child count and the
 * annotations, and Factory builds one from a plain children array.
 */
package silver.compiler.driver;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

/**
 * {@code production top::CmdArgs ::= rest::CmdArgs }
 * 
 */
public final class PwarnErrorFlag extends NCmdArgs {

	/**
	 * Index of the only child, used by evalUndecorate and evalForward to fetch it from the
	 * decorated context.
	 */
	public static final int i_rest = 0;

	/**
	 * One type name per child, in child order; Prodleton.getChildTypes returns this array.
	 */
	public static final String childTypes[] =  {"silver:util:cmdargs:CmdArgs"};

	/**
	 * Count of local attribute slots, read from Init; it sizes every local table below, so all of
	 * them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_warnErrorFlag;

	public static final String occurs_local[] = 
		new String[num_local_attrs];

	/**
	 * Indexed by NCmdArgs inherited-attribute index; unset slots stay null.
	 */
	public static final Lazy forwardInheritedAttributes[] = 
		new Lazy[NCmdArgs.num_inh_attrs];

	/**
	 * Indexed by NCmdArgs synthesized-attribute index; only the warnError slot receives an
	 * equation in this class, and the others remain null.
	 */
	public static final Lazy synthesizedAttributes[] = 
		new Lazy[NCmdArgs.num_syn_attrs];

	/**
	 * The outer length of 1 gives one row per child; the static block allocates row 0.
	 */
	public static final Lazy childInheritedAttributes[][] =  
		new Lazy[1][];

	public static final Lazy childTransInheritedAttributes[][][] =  
		new Lazy[1][][];

	public static final Lazy childTransDecSites[][] =  
		new Lazy[1][];

	public static final Lazy localAttributes[] =     
		new Lazy[num_local_attrs];

	public static final Lazy localDecSites[] = 
		new Lazy[num_local_attrs];

	public static final boolean localIsForward[] = 
		new boolean[num_local_attrs];

	public static final Lazy localInheritedAttributes[][] =
		new Lazy[num_local_attrs][];

	public static final Lazy localTransInheritedAttributes[][][] = 
		new Lazy[num_local_attrs][][];

	public static final Lazy localTransDecSites[][] = 
		new Lazy[num_local_attrs][];

	public static final int childInhContextTypeVars[] = new int[] {
		-1	};

	public static final int localInhContextTypeVars[] = new int[num_local_attrs];
	// end   occurs on declarations



	///////////////////////////////////////////////////////////////////////////////
	// Class Fields
	///////////////////////////////////////////////////////////////////////////////

	// begin children
	private Object child_rest;
	// end   children

	public static final RTTIManager.Prodleton<PwarnErrorFlag> prodleton = new Prodleton();

	public static final NodeFactory<NCmdArgs> factory = new Factory();

	static {
		// Row 0 must exist before getChildInheritedAttributes(0) or the trans tables are read, or
		// callers get null. The inherited row is sized by inherited count, and the two trans rows
		// by synthesized count.
		childInheritedAttributes[0] = new Lazy[NCmdArgs.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NCmdArgs.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NCmdArgs.num_syn_attrs];
	}

	///////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////

	/**
	 * Constructs a new instance of {@code PwarnErrorFlag}
	 */
	public PwarnErrorFlag(final NOriginInfo originInfo, boolean isUniqueInvocation,   final Object c_rest) {
		// The child is stored exactly as passed and is not demanded, so constructing a node never
		// forces evaluation of `rest`.
		super(isUniqueInvocation);

		this.child_rest = c_rest;

	}

	public PwarnErrorFlag(final NOriginInfo originInfo,   final Object c_rest) {
		// Convenience overload that fixes isUniqueInvocation to false.
		this(originInfo, false, c_rest);
	}
	public PwarnErrorFlag(boolean isUniqueInvocation,   final Object c_rest) {
		// Passes a null origin while keeping the caller's uniqueness flag.
		this((NOriginInfo)null, isUniqueInvocation, c_rest);
	}
	public PwarnErrorFlag(  final Object c_rest) {
		this((NOriginInfo)null, c_rest);
	}

	///////////////////////////////////////////////////////////////////////////////
	// Accessors/Forwarding
	///////////////////////////////////////////////////////////////////////////////

	public final NCmdArgs getChild_rest() {
		// Util.demand forces the thunk. Writing the result back means later calls skip evaluation.
		// A value that is not NCmdArgs throws ClassCastException here.
		final NCmdArgs result = (NCmdArgs) Util.demand(child_rest);
		child_rest = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			// Forces the child; any index other than 0 gives null.
			return this.getChild_rest();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// Returns the raw field, which is a thunk or a value depending on whether
			// getChild_rest has already run.
			return this.child_rest;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// This production declares no decoration site for its child, so every index gives null.
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) { 
		// Reads the shared static table through `this`; an index past NCmdArgs.num_syn_attrs
		// throws ArrayIndexOutOfBoundsException.
		return this.synthesizedAttributes[index];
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated copy from the child's undecorated lazy form, using the short
		// constructor, so the origin and uniqueness flag revert to null and false.
		return new PwarnErrorFlag(context.childUndecoratedLazy(i_rest));
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward target is the child itself, undecorated. For example, a list of this node
		// followed by rest R answers every attribute except warnError as R would.
		return (NCmdArgs) context.childDecorated(i_rest).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(int index){
		return this.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) { 
		return this.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) { 
		return this.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return this.localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:driver:warnErrorFlag";
	}

	@SuppressWarnings("unchecked")
	@Override
	public final TypeRep getType() {
		try {
			// Forces the child and checks that its type unifies with CmdArgs. A failed unification
			// throws SilverInternalError. A SilverException raised while obtaining the child's
			// type is rethrown as a TraceException naming child 'rest'.
			if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(this.getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:warnErrorFlag'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}

	///////////////////////////////////////////////////////////////////////////////
	// Initializers
	///////////////////////////////////////////////////////////////////////////////

	static void initProductionAttributeDefinitions() {
		// The equation returns true whatever the context; originCtx is read but takes no part in
		// the result.
		synthesizedAttributes[Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
	}

	///////////////////////////////////////////////////////////////////////////////
	// Prodleton
	///////////////////////////////////////////////////////////////////////////////

	public static final class Prodleton extends RTTIManager.Prodleton<PwarnErrorFlag> {

		public Prodleton() { super(); }

		@Override
		public PwarnErrorFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert runs only when the JVM enables assertions; without them, mismatched
			// arrays reach the annotation check below.
			assert(annotationNames.length == annotationASTs.length);

			// Check that this AST can be reified at this type.
			/** The type with which this AST must unify to be well-typed. */
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			// Unification can bind type variables in resultType. When it fails, the message shows
			// both the requested type and CmdArgs.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:warnErrorFlag AST.");
			}
			// Check we have the correct number of children.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:warnErrorFlag expected 1 child(ren), but got " + childASTs.length + ".");
			}

			// The expected list is empty, so Arrays.equals fails for any nonempty annotationNames
			// and the error prints "no" against the names received.
			String[] expectedAnnotationNames = new String[] {/* no annotations for this production */ };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:warnErrorFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			final Object c_rest;
			{
				Object x = null;
				try {
					// Reifies the single child AST at type CmdArgs. A failure is wrapped with the
					// production and child names so the trace shows where the fault arose.
					x = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:driver:warnErrorFlag",
											 "rest", 1, 0,
											 e);
				}
				c_rest = x;
			}

			return new PwarnErrorFlag(c_rest);
		}

		@Override
		public PwarnErrorFlag constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Reads children[0] only; extra entries and every annotation are ignored, and an empty
			// array throws ArrayIndexOutOfBoundsException.
			final Object c_rest = children[counter++];
			counter = 0;
			return new PwarnErrorFlag(c_rest);
		}

		@Override
		public String getName() {
			return "silver:compiler:driver:warnErrorFlag";
		}

		@Override
		public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
			return NCmdArgs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::CmdArgs ::= rest::CmdArgs ";
		}

		@Override
		public int getChildCount() {
			return 1;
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
			return PwarnErrorFlag.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PwarnErrorFlag> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NCmdArgs> {
		public Factory() {}

		@Override
		public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored; only children[0] is used.
			return new PwarnErrorFlag(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the function type that takes one CmdArgs and returns CmdArgs.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}
		@Override
		public final String toString() { 
			return "silver:compiler:driver:warnErrorFlag";
		}
	}
}
