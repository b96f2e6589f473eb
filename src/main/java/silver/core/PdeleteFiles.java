/*
 * Builds a node of the IO<Boolean> nonterminal with one child, a list of strings, which never
 * forwards and gets its results from static attribute tables shared by every instance.
 * initProductionAttributeDefinitions fills those tables. It installs a local that passes the child
 * and the inherited stateIn to PdeleteFilesT.invoke, and two synthesized attributes that read the
 * resulting IOVal's io and iovalue as stateOut and stateVal. The Prodleton rebuilds nodes from an
 * AST after checking type, child count and annotations, and the Factory builds them from a
 * children array.
 */
package silver.core;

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

public final class PdeleteFiles extends NIO {
	/**
	 * Index of the only child, used by the context's childAsIsLazy lookup in the local attribute;
	 * childTypes and childInhContextTypeVars each hold exactly one entry to match.
	 */
	public static final int i_files = 0;
	public static final String[] childTypes = {null};
	/**
	 * Every local-attribute table below is sized by this count, so each local index used in
	 * initProductionAttributeDefinitions must be less than it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFiles;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are shared by all instances and hold null until
	 * initProductionAttributeDefinitions writes the slots this production defines.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the child as passed in, possibly not yet forced; getChild_files overwrites it with the
	 * demanded ConsCell.
	 */
	private Object child_files;
	/**
	 * The origin argument is neither stored nor passed on; only the uniqueness flag reaches the
	 * superclass.
	 */
	public PdeleteFiles(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_files) {
		super(isUniqueInvocation);
		this.child_files = c_files;
	}
	public PdeleteFiles(final NOriginInfo origin, final Object c_files) {
		this(origin, false, c_files);
	}
	/**
	 * The shorter constructors default origin to null and isUniqueInvocation to false.
	 */
	public PdeleteFiles(final boolean isUniqueInvocation, final Object c_files) {
		this(null, isUniqueInvocation, c_files);
	}
	public PdeleteFiles(final Object c_files) {
		this(null, c_files);
	}
	/**
	 * Writing the cast result back means later calls find an already demanded ConsCell instead of
	 * forcing again; a value of another type fails at the cast.
	 */
	public final ConsCell getChild_files() {
		final ConsCell result = (ConsCell)Util.demand(child_files);
		child_files = result;
		return result;
	}

	/**
	 * Index 0 forces the child; any other index yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_files();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so callers may get either the original lazy
	 * value or the cached ConsCell.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_files;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	/**
	 * Undecorating yields this same instance, not a copy.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Since hasForward is false, evalForward is not expected to be called; if it is, it throws an
	 * internal error.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:core:deleteFiles" + " erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:core:deleteFiles";
	}
	/**
	 * Demanding the child here may trigger its evaluation; the type is reported as IO<Boolean>
	 * only after the child's actual type unifies with [String], and SilverExceptions raised on the
	 * way are wrapped with the child and production names.
	 */
	public final TypeRep getType() {
		try {
			if (! TypeRep.unify(
				new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")),
				Reflection.getType(this.getChild_files())
			))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'files' of production 'silver:core:deleteFiles'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}
	/**
	 * Must run before nodes are evaluated, because getLocal and getSynthesized read these slots
	 * and would otherwise return null.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_core_IO_sv_277_2_res__ON__silver_core_deleteFiles] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The child and stateIn are both handed over lazily, so neither is evaluated until
				// PdeleteFilesT.invoke demands them; the call gets a new OriginContext built from
				// this node.
				return PdeleteFilesT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_files), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// stateOut and stateVal both read the same decorated local instead of each calling
				// invoke, so they come from one IOVal: io gives the next state, iovalue the
				// Boolean result.
				return context.localDecorated(Init.silver_core_IO_sv_277_2_res__ON__silver_core_deleteFiles).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_core_IO_sv_277_2_res__ON__silver_core_deleteFiles).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}

	// begin serialization support
	public static final RTTIManager.Prodleton<PdeleteFiles> prodleton = new Prodleton();
	/**
	 * Rebuilds a node from an AST: the result type must unify with IO<Boolean>, there must be
	 * exactly one child AST and no annotations, and each failed check throws a SilverError naming
	 * the production.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PdeleteFiles> {
		public PdeleteFiles reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			if (! TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:core:deleteFiles" + " AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production " + "silver:core:deleteFiles" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production " + "silver:core:deleteFiles" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_files = null;
			try {
				// The child AST is reified against [String], the same type getType checks.
				c_files = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch (final SilverException e) {
				// A child failure is rethrown with the production name, child name files, child
				// count 1 and index 0.
				throw new ChildReifyTraceException("silver:core:deleteFiles", "files", 1, 0, e);
			}
			return new PdeleteFiles(c_files);
		}
		/**
		 * Reads only children[0]; annos is not read, matching an annotation count of 0.
		 */
		public PdeleteFiles constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_files = children[counter];
			counter++;
			counter = 0;
			return new PdeleteFiles(c_files);
		}
		public String getName() {
			return "silver:core:deleteFiles";
		}
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			// Matches the checks above: result IO<Boolean> and one child files of type [String].
			return "top::IO<Boolean> ::= files::[String] ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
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
	public RTTIManager.Prodleton<PdeleteFiles> getProdleton() {
		return prodleton;
	}
	// end serialization support

	// begin factory support
	public static final NodeFactory<NIO> factory = new Factory();
	/**
	 * Builds the node from children[0] alone; originCtx and annotations are not used.
	 */
	public static final class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdeleteFiles(children[0]);
		}
		public final AppTypeRep getType() {
			// Curried form of the production type: a one-argument function from [String] to
			// IO<Boolean>, expressed as nested type applications.
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[0]),
					new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))
				),
				new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"))
			);
		}
		public final String toString() {
			return "silver:core:deleteFiles";
		}
	}
	// end factory support
}
