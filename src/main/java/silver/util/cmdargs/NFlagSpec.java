/*
 * Defines the abstract base for silver:util:cmdargs:FlagSpec nodes, which, unlike the other two
 * nonterminals here, carry four annotations: a flag parser, help text, a name and an optional
 * parameter string. Annotation values are held as plain Objects and forced on first read through
 * common.Util.demand, and each forced result is stored back so later reads skip that step. getAnno
 * maps an annotation's qualified name onto the matching typed getter, and getAnnoNames lists the
 * same four names in the same order. Attribute metadata sits in static arrays sized from Init,
 * exactly as for the other nonterminals. DecorationSiteWrapper forces the wrapped node's
 * annotations at construction, forwards decoration and structure queries, and throws for the rest.
 */
package silver.util.cmdargs;

import common.RTTIManager;
import common.StringCatter;

import silver.core.NMaybe;

public abstract class NFlagSpec extends common.Node implements AflagParser, Ahelp, Aname, AparamString {
	/**
	 * Copied from Init when the class loads; because static fields initialize in textual order,
	 * the arrays below can use these values as lengths.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__FlagSpec;
	public static final int num_syn_attrs = Init.count_syn__ON__FlagSpec;
	/**
	 * Static name tables created full of nulls; no code in this class fills them, and all FlagSpec
	 * nodes and the Nonterminalton share them.
	 */
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];
	public static final common.Lazy defaultSynthesizedAttributes[] = new common.Lazy[num_syn_attrs];

	/**
	 * Each annotation field may first hold an unforced value and, after its getter runs, the
	 * forced and cast result; hence the Object type.
	 */
	protected Object anno_silver_util_cmdargs_flagParser;
	protected Object anno_silver_util_cmdargs_help;
	protected Object anno_silver_util_cmdargs_name;
	protected Object anno_silver_util_cmdargs_paramString;

	/**
	 * Stores the four annotation arguments exactly as given, without forcing them, so evaluation
	 * waits until a getter is called.
	 */
	protected NFlagSpec(final boolean isUnique, final Object anno_silver_util_cmdargs_flagParser, final Object anno_silver_util_cmdargs_help, final Object anno_silver_util_cmdargs_name, final Object anno_silver_util_cmdargs_paramString) {
		super(isUnique);
		this.anno_silver_util_cmdargs_flagParser = anno_silver_util_cmdargs_flagParser;
		this.anno_silver_util_cmdargs_help = anno_silver_util_cmdargs_help;
		this.anno_silver_util_cmdargs_name = anno_silver_util_cmdargs_name;
		this.anno_silver_util_cmdargs_paramString = anno_silver_util_cmdargs_paramString;
	}

	/**
	 * Casts the forced value to NFlag; if demand yields something else, the cast throws
	 * ClassCastException and the field keeps its old value.
	 */
	public final NFlag getAnno_silver_util_cmdargs_flagParser() {
		final NFlag result = (NFlag) common.Util.demand(this.anno_silver_util_cmdargs_flagParser);
		// Writing the result back means a second call hands the already-cast value to demand
		// instead of repeating the work on the original object.
		this.anno_silver_util_cmdargs_flagParser = result;
		return result;
	}

	/**
	 * Same force, cast and cache steps as above, here for the help text as a StringCatter.
	 */
	public final StringCatter getAnno_silver_util_cmdargs_help() {
		final StringCatter result = (StringCatter) common.Util.demand(this.anno_silver_util_cmdargs_help);
		this.anno_silver_util_cmdargs_help = result;
		return result;
	}

	public final StringCatter getAnno_silver_util_cmdargs_name() {
		final StringCatter result = (StringCatter) common.Util.demand(this.anno_silver_util_cmdargs_name);
		this.anno_silver_util_cmdargs_name = result;
		return result;
	}

	/**
	 * Same pattern for the parameter string, which is cast to NMaybe, so an absent value comes
	 * back as an NMaybe rather than null.
	 */
	public final NMaybe getAnno_silver_util_cmdargs_paramString() {
		final NMaybe result = (NMaybe) common.Util.demand(this.anno_silver_util_cmdargs_paramString);
		this.anno_silver_util_cmdargs_paramString = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	public final common.Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	/**
	 * A new array on each call, in the same order getAnno checks the names, so each listed name
	 * resolves there.
	 */
	public final String[] getAnnoNames() {
		return new String[] { "silver:util:cmdargs:flagParser", "silver:util:cmdargs:help", "silver:util:cmdargs:name", "silver:util:cmdargs:paramString" };
	}

	/**
	 * Compares against the four qualified names in turn and returns the first matching getter's
	 * result; for "silver:util:cmdargs:name" the first two tests fail and the third returns
	 * getAnno_silver_util_cmdargs_name().
	 */
	public final Object getAnno(final String name) {
		// name.equals is called on the argument, so a null name throws NullPointerException before
		// any comparison succeeds.
		if(name.equals("silver:util:cmdargs:flagParser") ) {
			return this.getAnno_silver_util_cmdargs_flagParser();
		}
		if(name.equals("silver:util:cmdargs:help") ) {
			return this.getAnno_silver_util_cmdargs_help();
		}
		if(name.equals("silver:util:cmdargs:name") ) {
			return this.getAnno_silver_util_cmdargs_name();
		}
		if(name.equals("silver:util:cmdargs:paramString") ) {
			return this.getAnno_silver_util_cmdargs_paramString();
		}
		// Reached only when none of the four names matched; the unknown name is included in the
		// message.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Wraps a decorated FlagSpec: the four annotations are copied in at construction, decoration
	 * and structure come from ref, and each per-decoration accessor throws.
	 */
	public static final class DecorationSiteWrapper extends NFlagSpec {
		private common.DecoratedNode ref;

		public DecorationSiteWrapper (final common.DecoratedNode ref) {
			// Casts ref.getNode() to NFlagSpec and calls each annotation getter, which forces and
			// caches the values on the wrapped node; a node of another type fails here with
			// ClassCastException.
			super(true, ((NFlagSpec)ref.getNode()).getAnno_silver_util_cmdargs_flagParser(), ((NFlagSpec)ref.getNode()).getAnno_silver_util_cmdargs_help(), ((NFlagSpec)ref.getNode()).getAnno_silver_util_cmdargs_name(), ((NFlagSpec)ref.getNode()).getAnno_silver_util_cmdargs_paramString());
			// Set only after super returns, so the annotation values above are read through ref's
			// node directly, not through this field.
			this.ref = ref;
		}

		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] translatedDecSites) {
			return this.ref.decorate(parent, inhs, transInhs, translatedDecSites);
		}

		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] translatedDecSites, final common.DecoratedNode forwardParent, final boolean forwardTransITrans) {
			return this.ref.decorate(parent, inhs, transInhs, translatedDecSites, forwardParent, forwardTransITrans);
		}

		/**
		 * Type, name, children and prodleton come from the node behind ref, so the wrapper reports
		 * the wrapped production.
		 */
		public final common.TypeRep getType() {
			return this.ref.getNode().getType();
		}

		public final String getName() {
			return this.ref.getNode().getName();
		}

		public final int getNumberOfChildren() {
			return this.ref.getNode().getNumberOfChildren();
		}

		public final Object getChild(final int i) {
			return this.ref.getNode().getChild(i);
		}

		public final Object getChildLazy(final int i) {
			return this.ref.getNode().getChildLazy(i);
		}

		public final RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		/**
		 * Every accessor from here to the end of the wrapper throws SilverInternalError, so child,
		 * local, forward and synthesized data cannot be read from it.
		 */
		public final common.Lazy getChildDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[] getChildInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[] getChildTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final String getNameOfLocalAttr(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy getLocal(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy getLocalDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final boolean getLocalIsForward(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[] getLocalInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[] getLocalTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Node evalForward(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Node evalUndecorate(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy getForwardInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * Single shared descriptor for FlagSpec, created during static initialization.
	 */
	public static final RTTIManager.Nonterminalton<NFlagSpec> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlagSpec> {
		public String getName() { return "silver:util:cmdargs:FlagSpec"; }
		/**
		 * Returns the static occurs_inh array itself, not a copy, so the descriptor and the node
		 * class read the same names.
		 */
		public String[] getOccursInh() { return NFlagSpec.occurs_inh; }
	}
}
